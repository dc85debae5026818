package com.sylavio.activity;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Manages a running Activity or AppCompatActivity.
 */
@BA.Version(2.0F)
@BA.Author("ExampleDev")
@BA.ShortName("AXActivityManager")
@BA.ActivityObject
public class Amir_ActivityManager {
    @BA.Hide
    public Activity Activity_2;
    @BA.Hide
    public AppCompatActivity Activity2;
    @BA.Hide
    public boolean IsAppCompatActivity;

    public static String About() {
        // Returns a fixed string; nothing about the managed activity is read here.
        return "ExampleDev";
    }
    /**
     * Exactly one of Activity2 and Activity_2 is set by this call, and IsAppCompatActivity records
     * which, so every getter below reads only the field this flag points to. A non-AppCompat
     * activity is cast to Activity, so any other activity type throws ClassCastException here.
     */
    public void Initialize(BA ba){
        if (ba.activity instanceof AppCompatActivity){
            Activity2 = (AppCompatActivity)ba.activity;
            IsAppCompatActivity = true;
        }
        else {
            Activity_2 = (Activity) ba.activity;
            IsAppCompatActivity = false;
        }
    }

    /**
     * Initializes the manager from an activity registered by name
     * @param ActivityName The name of the activity to manage.
     * @return Returns true if the manager was initialized, and false if no manager is stored for that activity.
     */
    public boolean Initialize2(String ActivityName)
    {
        // The name is lower-cased with BA.cul before the lookup, so stored keys must be lower-case
        // to be found. A name with no entry gives no data, and so no manager.
        Object[] data = Amir_ActivityTags.getData(ActivityName.toLowerCase(BA.cul));
        // Slot 4 of the stored data array must hold an Amir_ActivityManager; any other type throws
        // ClassCastException, and an array shorter than five throws.
        Amir_ActivityManager storedManager = data == null ? null : (Amir_ActivityManager) data[4];
        if (storedManager == null){
            return false;
        }
        else
        {
            // Copies the references and the flag from the stored manager, so both managers then
            // point at the same wrapped activity objects.
            Activity_2=storedManager.Activity_2;
            Activity2=storedManager.Activity2;
            IsAppCompatActivity=storedManager.IsAppCompatActivity;
            return true;
        }
    }

    /**
     * Returns the class name of the running activity
     */
    public String getClassName()
    {
        // Every getter below branches on IsAppCompatActivity; calling one before Initialize or a
        // successful Initialize2 dereferences a null field.
        if (IsAppCompatActivity)return Activity2.standardclassname;
        else return  Activity_2.standardclassname;
    }

    /**
     * Returns the name of the running activity
     */
    public String getActivityName()
    {
        if (IsAppCompatActivity)return Activity2.actname;
        else return Activity_2.actname;
    }

    /**
     * Returns the BA object of the Activity
     */
    public BA getActivityBA(){
        if (IsAppCompatActivity)return Activity2.activityBA;
        else return Activity_2.activityBA;
    }

    /**
     * Returns the BA object of the Process
     */
    public BA getProcessBA(){
        if (IsAppCompatActivity)return Activity2.processBA;
        else return Activity_2.processBA;
    }

    /**
     * Returns the BA object of the EventsDispatcher
     */
    public BA getBA(){
        if (IsAppCompatActivity)return Activity2.ba;
        else return Activity_2.ba;
    }

    /**
     * Returns the layout object of the Activity
     */
    public BALayout getBALayout(){
        if (IsAppCompatActivity)return Activity2.layout;
        else return Activity_2.layout;
    }

    /**
     * Returns the layout object of the Activity as a Panel
     */
    public PanelWrapper getBALayoutAsPanel(){
        PanelWrapper panelWrapper = new PanelWrapper();
        // A new PanelWrapper is made on each call; only the wrapped layout is shared.
        if (IsAppCompatActivity)
            panelWrapper.setObject(Activity2.layout);
        else
            panelWrapper.setObject(Activity_2.layout);
        return panelWrapper;
    }

    /**
     * Returns the Activity's object that B4A uses
     */
    public ActivityWrapper getB4AActivity(){
        if (IsAppCompatActivity)return Activity2.myactivity;
        else return Activity_2.myactivity;
    }

    /**
     * Returns the Activity (only for non-compatible Activity)
     */
    public Activity getActivity(){
        // Does not check IsAppCompatActivity, so on a manager holding an AppCompatActivity
        // Activity_2 is null and this throws NullPointerException.
        return Activity_2.act;
    }

    /**
     * Returns the AppCompatActivity (just compatibility version)
     */
    public AppCompatActivity getAppCompatActivity(){
        // Does not check IsAppCompatActivity, so on a manager holding a plain Activity Activity2
        // is null and this throws NullPointerException.
        return Activity2.act;
    }

    /**
     * Returns the Activity's intent
     */
    public IntentWrapper getIntent(){
        // A new IntentWrapper is made on each call around the activity's intent.
        IntentWrapper intent = new IntentWrapper();
        if (IsAppCompatActivity)
            intent.setObject(Activity2.intent);
        else
            intent.setObject(Activity_2.intent);
        return intent;
    }

    /** Adds a menu item to the Activity */
    public void AddMenuItem(CharSequence Title, Drawable Icon, String EventName, boolean SubMenu)
    {
        // A new B4AMenuItem is built from the four arguments and handed to whichever activity the
        // flag selects.
        if (IsAppCompatActivity) Activity2.addMenuItem(new B4AMenuItem(Title, Icon, EventName, SubMenu));
        else Activity_2.addMenuItem(new B4AMenuItem(Title, Icon, EventName, SubMenu));
    }

    /** Returns a true if there is a title bar (even hidden), and otherwise a false*/
    public boolean getIsIncludedTitle()
    {
        if (IsAppCompatActivity)return Activity2.includeTitle;
        else return Activity_2.includeTitle;
    }

    /** Returns a true if full_screen is enabled */
    public boolean getIsFullScreen()
    {
        if (IsAppCompatActivity)return Activity2.fullScreen;
        else return Activity_2.fullScreen;
    }

    /**
     * Returns true if the activity in the manager is "AppCompatActivity"
     */
    public boolean getIsAppCompatActivity()
    {
        return IsAppCompatActivity;
    }

    /**
     * Returns the activity Class (for casting)
     * use: (activity_name) getActivityClass
     */
    public Class<?> getActivityClass()
    {
        if (IsAppCompatActivity)return Activity2.getObject();
        else return Activity_2.getObject();
    }

    /**
     * Returns the activity StandardClass (for casting)
     * use: (activity_name) getBAActivityClass
     */
    public Object getBAActivityClass()
    {
        if (IsAppCompatActivity)return Activity2.StandardClass;
        else return Activity_2.StandardClass;
    }

    /**
     * Releases the activity held by the manager
     */
    public void Release()
    {
        if (IsAppCompatActivity)Activity2.release();
        else Activity_2.release();
    }

    /** Returns the tag group of the activity in the manager */
    public Object getTag()
    {
        // Tags are keyed by getActivityName exactly as returned, not lower-cased, unlike the
        // lookup in Initialize2.
        return Amir_ActivityTags.get(getActivityName());
    }
    /** Sets the tag group of the activity in the manager */
    public void setTag(Object object)
    {
        // Replaces any tag already stored under this activity name.
        Amir_ActivityTags.add(getActivityName(), object);
    }

    /**
     * Re-create the activity (activity.recreate)
     */
    public void Recreate(){
        if (IsAppCompatActivity){
            // isRecreating is set before recreate is called so the flag is already true while
            // recreation runs.
            Activity2.isRecreating = true;
            Activity2.recreate();
        }
        else{
            Activity_2.isRecreating = true;
            Activity_2.recreate();
        }
    }

    /**
     * Releases the activity instance (releaseInstance)
     */
    public boolean ReleaseInstance()
    {
        if (IsAppCompatActivity)return Activity2.releaseInstance();
        else return Activity_2.releaseInstance();
    }

    /**
     * Finish and remove task (finishAndRemoveTask)
     */
    public void FinishAndRemoveTask(){
        if (IsAppCompatActivity)Activity2.finishAndRemoveTask();
        else Activity_2.finishAndRemoveTask();
    }

    /**
     * Finish after transition (finishAfterTransition)
     */
    public void FinishAfterTransition(){
        if (IsAppCompatActivity)Activity2.finishAfterTransition();
        else Activity_2.finishAfterTransition();
    }

    /**
     * Checks if the activity is finishing or not
     */
    public boolean getIsFinishing(){
        if (IsAppCompatActivity)return Activity2.isFinishing();
        else return Activity_2.isFinishing();
    }

    /**
     * Checks that the activity is destroyed or not
     */
    public boolean getIsDestroyed(){
        if (IsAppCompatActivity)return Activity2.isDestroyed();
        else return Activity_2.isDestroyed();
    }

    /**
     * Reloads the activity's ba
     * Also, if recreate is true, then the activity recreate
     */
    public void Reinitialize(BA ba, boolean ReCreate){
        // reloadba returns the object the manager keeps from now on, so the field is reassigned,
        // not just refreshed. The ba argument is not used.
        if (IsAppCompatActivity)
            Activity2 = Activity2.reloadba();
        else
            Activity_2 = Activity_2.reloadba();
        // Recreation, when asked for, runs on the reloaded object with isRecreating set first, as
        // in Recreate.
        if (ReCreate){
            if (IsAppCompatActivity){
                Activity2.isRecreating = true;
                Activity2.recreate();
            }
            else{
                Activity_2.isRecreating = true;
                Activity_2.recreate();
            }
        }
    }

    /** Returns the Screen Orientation stored in the Activity's intent, or -1 if none */
    public int getScreenOrientation()
    {
        // Reads the "Orientation" int extra; -1 is returned when the extra is absent.
        return getIntent().getObject().getIntExtra("Orientation", -1);
    }


}
