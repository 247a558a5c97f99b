/*
 * Stand-in for the channel's sign-in and payment SDK, which can't be had here. Sign-in is a dialog
 * that signs in any non-empty account name; the payment always answers unpaid; role data is kept
 * as it was given; the surplus pack is a folder laid in the app's files.
 */
package com.channel.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

public class ChannelSDK {

	/** ok, then the call's data: for sign-in account, open id, token and time stamp. */
	public interface Callback {
		void onResult(boolean ok, String... data);
	}

	private final Activity activity;
	/** The signed-in account, null while nobody is signed in. */
	private String account;
	/** The last role data handed in, and its event. */
	public String roleEvent;
	public JSONObject roleData;

	public ChannelSDK(Activity activity) {
		this.activity = activity;
	}

	public void login(final Callback callback) {
		final EditText name = new EditText(activity);
		name.setHint("Account name");
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(name)
				.setPositiveButton("Sign in", (dialog, which) -> {
					account = name.getText().toString().trim();
					if (account.isEmpty()) {
						account = null;
						callback.onResult(false);
						return;
					}
					callback.onResult(true, account, UUID.nameUUIDFromBytes(account.getBytes()).toString(),
							UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis() / 1000));
				})
				.setNegativeButton("Cancel", (dialog, which) -> callback.onResult(false))
				.show();
	}

	public void logout() {
		account = null;
	}

	public void exit(final Callback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onResult(true))
				.setNegativeButton("Cancel", (dialog, which) -> callback.onResult(false))
				.show();
	}

	public void pay(String product, String price, Callback callback) {
		callback.onResult(false, "unpaid: " + product + " at " + price);
	}

	public void submitRoleData(String event, JSONObject data) {
		roleEvent = event;
		roleData = data;
	}

	public void downloadSurplusPack(Callback callback) {
		File pack = new File(activity.getFilesDir(), "surplus");
		callback.onResult(pack.isDirectory() || pack.mkdirs(), pack.getAbsolutePath() + "/");
	}
}
