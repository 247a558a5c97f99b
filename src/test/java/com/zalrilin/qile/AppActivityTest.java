package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void start() {
		JniHelper.static_runningVersion = 0;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startSetsHandlerAndReadsManifestVersion() {
		assertSame(activity, JniHelper.Static_SDKHandler);
		assertTrue(activity.mPlatformSDK instanceof ChannelPlatformSDK);
		assertEquals(1, JniHelper.getCurrentVersionCode());
		controller.pause().stop().destroy();
	}
}
