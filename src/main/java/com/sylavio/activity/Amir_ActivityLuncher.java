/*
 * Builds an Intent that starts a host activity class and passes its settings as extras. A call to
 * Initializer(name) returns an inner object, and one of that object's three methods creates the
 * shared intent field and stores the lowercased name. The chained setters then add extras and
 * flags to that same intent, and StartActivity or StartActivity2 launches it. One of the three
 * Initializer methods must be called before any setter, or the setters dereference a null intent.
 * SetTAG writes static fields, so its value is shared by every launcher.
 */
package com.sylavio.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

@BA.ShortName("AXActivityLuncher")
@BA.ActivityObject
public class Amir_ActivityLuncher {

    /**
     * Only the Initializer methods assign this field. Calling another Initializer method replaces
     * it, which drops any extras and flags added so far.
     */
    Intent intent;
	/**
	 * These mirror the ActivityInfo orientation values and are meant for SetOrientation. They are
	 * static but not final, so any caller can reassign them.
	 */
	public static int SCREEN_ORIENTATION_LANDSCAPE =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	public static int SCREEN_ORIENTATION_PORTRAIT =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	public static int SCREEN_ORIENTATION_REVERSE_PORTRAIT =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
	public static int SCREEN_ORIENTATION_REVERSE_LANDSCAPE =  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	public static int SCREEN_ORIENTATION_USER_LANDSCAPE =  ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
	public static int SCREEN_ORIENTATION_USER_PORTRAIT =  ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
	public static int SCREEN_ORIENTATION_UNSPECIFIED =  ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	/**
	 * These mirror Intent flag bits for AddFlags and can be combined with a bitwise OR.
	 */
	public static int FLAG_ACTIVITY_BROUGHT_TO_FRONT = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
	public static int FLAG_ACTIVITY_CLEAR_TASK = Intent.FLAG_ACTIVITY_CLEAR_TASK;
	public static int FLAG_ACTIVITY_CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP;
	public static int FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
	public static int FLAG_ACTIVITY_FORWARD_RESULT = Intent.FLAG_ACTIVITY_FORWARD_RESULT;
	public static int FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
	public static int FLAG_ACTIVITY_MULTIPLE_TASK = Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
	public static int FLAG_ACTIVITY_NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK;
	public static int FLAG_ACTIVITY_NO_HISTORY = Intent.FLAG_ACTIVITY_NO_HISTORY;
	public static int FLAG_ACTIVITY_PREVIOUS_IS_TOP = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP;
	public static int FLAG_ACTIVITY_REORDER_TO_FRONT = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
	public static int FLAG_ACTIVITY_SINGLE_TOP = Intent.FLAG_ACTIVITY_SINGLE_TOP;
	public static int FLAG_ACTIVITY_TASK_ON_HOME = Intent.FLAG_ACTIVITY_TASK_ON_HOME;
	/**
	 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET and FLAG_ACTIVITY_NEW_DOCUMENT share the same bit.
	 */
	public static int FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET = Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
	public static int FLAG_ACTIVITY_RETAIN_IN_RECENTS = Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS;
	public static int FLAG_ACTIVITY_RESET_TASK_IF_NEEDED = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
	public static int FLAG_ACTIVITY_NO_USER_ACTION = Intent.FLAG_ACTIVITY_NO_USER_ACTION;
	public static int FLAG_ACTIVITY_MATCH_EXTERNAL = Intent.FLAG_ACTIVITY_MATCH_EXTERNAL;
	public static int FLAG_ACTIVITY_NO_ANIMATION = Intent.FLAG_ACTIVITY_NO_ANIMATION;
	public static int FLAG_ACTIVITY_LAUNCH_ADJACENT = Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT;
	public static int FLAG_ACTIVITY_NEW_DOCUMENT = Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
	
	/**
	 * Returns a new inner object bound to this launcher. No intent exists until one of that
	 * object's methods runs.
	 */
	public Initializer Initializer(String ActivityName)
	{
		return new Initializer(ActivityName);
	}
	public class Initializer{
		
		String ClassName;
		
		public Initializer(String ActivityName){
			this.ClassName= ActivityName;
		}
		
		public void Activity(BA ba)
		{
			// The name is lowercased with BA.cul and written to both extras, so "Main" becomes
			// "main" in each.
			Amir_ActivityLuncher.this.intent = new Intent(ba.context,Activity.class);
			Amir_ActivityLuncher.this.intent.putExtra("classname", ClassName.toLowerCase(BA.cul));
			Amir_ActivityLuncher.this.intent.putExtra("standardclassname", ClassName.toLowerCase(BA.cul));
		}
		
		public void ACActivity(BA ba)
		{
			// Identical to Activity except that the target is AppCompatActivity.
			Amir_ActivityLuncher.this.intent = new Intent(ba.context,AppCompatActivity.class);
			Amir_ActivityLuncher.this.intent.putExtra("classname", ClassName.toLowerCase(BA.cul));
			Amir_ActivityLuncher.this.intent.putExtra("standardclassname", ClassName.toLowerCase(BA.cul));
		}
		
		public void Custom(BA ba, Class<?> cls)
		{
			// Lets the caller choose any target class, while the same two name extras are still
			// written.
			Amir_ActivityLuncher.this.intent = new Intent(ba.context,cls);
			Amir_ActivityLuncher.this.intent.putExtra("classname", ClassName.toLowerCase(BA.cul));
			Amir_ActivityLuncher.this.intent.putExtra("standardclassname", ClassName.toLowerCase(BA.cul));
		}
	}
	
	public Amir_ActivityLuncher ActivityName(String name) 
	{
		// The name is lowercased here in the same way as the class name.
		intent.putExtra("actname", name.toLowerCase(BA.cul));
		return this;
	}
	
	public Amir_ActivityLuncher FullScreen(boolean full) 
	{
		intent.putExtra("fullScreen", full);
		return this;
	}
	
	public Amir_ActivityLuncher IncludeTitle(boolean include) 
	{
		intent.putExtra("includeTitle", include);
		return this;
	}
	
	public Amir_ActivityLuncher SetTheme(String theme)
	{
		// getIdentifier returns 0 when the app package has no style with that name, and 0 is then
		// stored as the theme.
		intent.putExtra("activitytheme", BA.applicationContext.getResources().getIdentifier(theme, "style", BA.packageName));
		return this;
	}
	
	public Amir_ActivityLuncher SetOrientation(int Orientation)
	{
		// The value is not checked, so any int reaches the target. The constants above give the
		// valid values.
		intent.putExtra("Orientation", Orientation);
		return this;
	}
	
	public Amir_ActivityLuncher EnableSharedElement(boolean enable)
	{
		intent.putExtra("SharedElement", enable);
		return this;
	}
	
	public Amir_ActivityLuncher SetTAG(Object tag) 
	{
		// These are static fields, so the tag applies to every later launch from any launcher, not
		// only to this intent.
		Activity.TAG = tag;
		AppCompatActivity.TAG = tag;
		return this;
	}
	
	public Amir_ActivityLuncher  AddFlags(int Flags)
	{
		// addFlags ORs the bits into the intent, so repeated calls accumulate. Nothing here clears
		// a flag.
		intent.addFlags(Flags);
		return this;
	}
    
	public IntentWrapper getIntent()
	{
		IntentWrapper w=new IntentWrapper();
		w.setObject(intent);
		return w;
	}
	
	/**
	 * Stores the animation resource ids for the target to use when it closes. Either id is 0 if
	 * the name is not found, and the method returns void, so it ends a chain.
	 */
	public void SetExitAnimation(String inAnimation , String OutAnimation)
	{
		int in=BA.applicationContext.getResources().getIdentifier(inAnimation, "anim", BA.packageName);
		int out=BA.applicationContext.getResources().getIdentifier(OutAnimation, "anim", BA.packageName);
	    intent.putExtra("inanim", in);
	    intent.putExtra("outanim", out);
	}
	
	/**
	 * Takes effect at once on the calling activity and does not touch the intent. It needs
	 * ba.activity to be set and, as overridePendingTransition requires, must follow a start or
	 * finish call.
	 */
	public void SetStartAnimation(BA ba , String inAnimation , String OutAnimation)
	{
	    int in=BA.applicationContext.getResources().getIdentifier(inAnimation, "anim", BA.packageName);
        int out=BA.applicationContext.getResources().getIdentifier(OutAnimation, "anim", BA.packageName);
		
		ba.activity.overridePendingTransition(in,out);
	}

	public void StartActivity(BA ba)
	{
		// When ba.context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK among the
		// flags.
		ba.context.startActivity(intent);
	}
	
	public void StartActivity2(BA ba,Bundle options)
	{
		// The options Bundle, for example from ActivityOptions, is passed to the start call
		// together with the intent.
		ba.context.startActivity(intent,options);
	}
}
