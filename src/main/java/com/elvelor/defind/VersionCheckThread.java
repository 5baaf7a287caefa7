/*
 * Background thread that fetches an XML update descriptor and reads its version code, version
 * name, package name and message. It compares the code with the installed version. When the remote
 * code is higher, it posts an UpdateDialogRunnable with the message and package name to the UI
 * handler and resets the saved lastUpdateTime to 0. Any network or parse failure is swallowed, and
 * nothing is shown.
 */
package com.elvelor.defind;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import com.elvelor.api.ApiConstants;
import com.elvelor.api.AppInfo;
import com.elvelor.api.TrailerFetcher;

import java.io.InputStream;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

final class VersionCheckThread extends Thread
{
    VersionCheckThread(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void run()
    {
        try
        {
            AppInfo appInfo = new AppInfo(new TrailerFetcher());
            // A blocking network read, which is why this work runs on its own thread.
            InputStream inputStream = new URL(ApiConstants.url("http://updates.example/")).openConnection().getInputStream();
            XmlPullParser xmlpullparser = Xml.newPullParser();
            xmlpullparser.setInput(inputStream, "utf-8");

            int i;
            // Walks the pull events until END_DOCUMENT. Only start tags with known names are read,
            // and nextText moves the parser on to the matching end tag.
            for (i = xmlpullparser.getEventType(); i != XmlPullParser.END_DOCUMENT; i = xmlpullparser.next())
            {
                switch (i)
                {
                case XmlPullParser.START_TAG:
                {
                	if(xmlpullparser.getName() == null){
                		break;
                	}else if("version_code".equals(xmlpullparser.getName())){
	                	// parseInt throws on a non-numeric code, and the outer catch ends the
	                	// check silently.
	                	appInfo.code = Integer.parseInt(xmlpullparser.nextText());
	        			break;
	        		}
	        		else if("version_name".equals(xmlpullparser.getName())){
	        			appInfo.version = xmlpullparser.nextText();
	        			break;
	        		}
	        		else if("package_name".equals(xmlpullparser.getName())){
	        			appInfo.packageName = xmlpullparser.nextText();
	        			break;
	        		}
	        		else if("message".equals(xmlpullparser.getName()))
	        		{
	        			appInfo.label = xmlpullparser.nextText();
	        		}
	        		
                }
                }
            }

            // i is reused for the installed version code. For example, a remote 12 against an
            // installed 11 takes the update path, while 11 or lower does nothing.
            i = activity.getVersionCode();
            if (appInfo.code > i)
            {
                Runnable runnable = new UpdateDialogRunnable(activity, appInfo.label, appInfo.packageName);
                // Posted through uiHandler because this thread is not the UI thread.
                activity.uiHandler.post(runnable);
                // lastUpdateTime is reset to 0 when an update is found.
                SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
                editor.putLong("lastUpdateTime", 0L);
                // commit writes synchronously, which is done here on this background thread.
                editor.commit();
            }
        }
        catch (Exception exception) { }
    }

    final ActivityHome activity;
}
