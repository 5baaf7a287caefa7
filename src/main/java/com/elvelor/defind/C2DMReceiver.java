/*
 * Handles cloud push messages: they are dropped when push is disabled or when the payload equals
 * the last one stored in shared preferences, and the rest become auto-cancelling status-bar
 * notifications. The payload is a JSON array whose element 0 is a one-letter type, element 1 is
 * text split on "===" into title, description and, for events, a category, and element 2 is an id.
 * Event pushes go through showNotification to the event details screen, while "m", "h" and "f"
 * build their notification inline for movie or business details. Any parse or index error inside
 * the try ends handling without a notification.
 */
package com.elvelor.defind;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.c2dm.C2DMBaseReceiver;

import com.elvelor.util.AppHelper;

import org.json.JSONArray;

public class C2DMReceiver extends C2DMBaseReceiver {

	public C2DMReceiver() {

		// Passes the push sender identity to the base receiver.
		super("push.sender@app.example");

	}

	/**
	 * Called when a cloud message has been received.
	 */
	@Override
	protected final void onMessage(final Context context, final Intent intent) {
		// The enabled check runs before anything is read or stored, so a disabled setting leaves
		// the stored last message unchanged.
		if (!AppHelper.isPushEnabled(context)) {
			Log.i("Def!nd", "ignoring push notification");
			return;
		}
		final String message = intent.getExtras().getString("message");
		// Only the single most recent payload is remembered, so the sequence A, B, A shows A twice
		// while A, A shows it once.
		if (context.getSharedPreferences("SHARED_PREF_ELVELOR",
				Context.MODE_PRIVATE).getString("PUSH_MESSAGE", "").equals(
				message)) {
			return;
		}
		// The payload is stored before it is parsed, so a malformed payload is also remembered and
		// a repeat of it returns at the check above.
		final SharedPreferences.Editor edit = context.getSharedPreferences("SHARED_PREF_ELVELOR",
				Context.MODE_PRIVATE).edit();
		edit.putString("PUSH_MESSAGE", message);
		edit.commit();

		Log.e("Getting message from push server", message + " ");
		try {
			// Example: ["e","Fun Run===Run in the park===Night Out","42"] gives type "e", textRow
			// {"Fun Run", "Run in the park", "Night Out"} and id "42", which reaches
			// showNotification.
			final JSONArray jArray = new JSONArray(message);

			final String type = jArray.getString(0);

			// Text with fewer than three parts makes the textRow[2] read for events throw
			// ArrayIndexOutOfBoundsException, which the catch below absorbs; the other types read
			// only indexes 0 and 1.
			final String[] textRow = jArray.getString(1).split("===");

			final String id = jArray.getString(2);
			// Event pushes notify only for these two categories; any other category is ignored.
			// "Kids & Family" is passed on as "Kids &amp; Family", the form used in the events tab
			// titles.
			if (type.equals("e")) {
				if (textRow[2].equals("Kids & Family")) {
					showNotification(context, textRow[0], "Kids &amp; Family", textRow[1],
							id);
				} else if (textRow[2].equals("Night Out")) {
					showNotification(context, textRow[0], "Night Out", textRow[1],
							id);
				}
			} else if (type.equals("m")) {
				final String movieId = jArray.getString(2);
				String title = textRow[0];
				final String description = textRow[1];
				NotificationManager mManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		    	int icon = R.drawable.movies_small;        
		    	CharSequence tickerText = title;
		    	long when = System.currentTimeMillis();
		    			
		    	Notification notification = new Notification(icon,tickerText,when);
		    	CharSequence contentTitle = title;
		    	CharSequence contentText = description;
		    	Intent notificationIntent = new Intent(context, ActivityMovieDetails.class);
		    	notificationIntent.putExtra("movieId", movieId);
		    	
		    	// The current time, cut to its low 32 bits, is used as the request code and the
		    	// notify id, so PendingIntents with different extras stay separate and each push
		    	// adds a notification instead of replacing the last one.
		    	PendingIntent contentIntent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);		    	
		    	notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		    	// Assigning rather than OR-ing sets AUTO_CANCEL as the only flag; the notification
		    	// is removed when tapped.
		    	notification.flags=Notification.FLAG_AUTO_CANCEL;	    	
		    	mManager.notify((int)System.currentTimeMillis(),notification);
			}
			
			else if (type.equals("h")) {
				// The "h" and "f" branches differ only in icon; both open business details with
				// element 2 under the "ID" extra.
				final String dealId = jArray.getString(2);
				final String title = textRow[0];
				final String content = textRow[1];
				NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				long when = System.currentTimeMillis();
				Intent notificationIntent = new Intent(context, ActivityBusinessDetails.class);
				notificationIntent.putExtra("ID", dealId);
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), notificationIntent, 0);
				Notification notification = new Notification(R.drawable.shopping_small, title, when);
				notification.setLatestEventInfo(context, title, content, contentIntent);
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				mManager.notify((int) System.currentTimeMillis(), notification);
			} else if (type.equals("f")) {
				final String dealId = jArray.getString(2);
				final String title = textRow[0];
				final String content = textRow[1];
				NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				long when = System.currentTimeMillis();
				Intent notificationIntent = new Intent(context, ActivityBusinessDetails.class);
				notificationIntent.putExtra("ID", dealId);
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						(int) System.currentTimeMillis(), notificationIntent, 0);
				Notification notification = new Notification(R.drawable.food_small, title, when);
				notification.setLatestEventInfo(context, title, content, contentIntent);
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				mManager.notify((int) System.currentTimeMillis(), notification);
			}
		} catch (final Exception e1) {
			new StringBuilder(String.valueOf(e1.getMessage())).append(" ")
					.toString();
		}
	}

	/**
	 * Called when an error occurs.
	 */
	@Override
	public final void onError(final String errorId) {
		// Only logs the error id with "err" appended; no retry or state change happens here.
		Log.e("on err", errorId + "err");
	}

	/**
	 * Notify Status Bar
	 * 
	 * @param context
	 * @param title
	 * @param category
	 * @param content
	 * @param id
	 */
	private void showNotification(final Context context, final String title, final String category,
			final String content, final String id) {

		// The notification service is taken from the receiver itself, while the passed context
		// builds the intent and PendingIntent.
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();

		Intent notifIntent = new Intent(context, ActivityEventDetails.class);
		// Only the name extra is escaped. "Rock & Roll" is sent as "Rock &amp; Roll", while the
		// shown title keeps "&".
		notifIntent.putExtra("name", title.replaceAll("&", "&amp;"));
		notifIntent.putExtra("category", category);
		notifIntent.putExtra("id", id);
		// The details screen shows every extra of an events list row; the push carries only the
		// text, so the rest are handed on empty.
		notifIntent.putExtra("description", content);
		for (String key : new String[] { "channelName", "startDate", "endDate", "hours", "venue" }) {
			notifIntent.putExtra(key, "");
		}
		// As in onMessage, a time-based request code keeps each event's extras in its own
		// PendingIntent.
		final PendingIntent intent = PendingIntent
				.getActivity(context, (int) System.currentTimeMillis(),
						notifIntent, 0);

		Notification notification = new Notification(R.drawable.events_small, title, when);
		notification.setLatestEventInfo(context, title, content, intent);
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		notificationManager.notify((int) System.currentTimeMillis(),
				notification);

	}
}
