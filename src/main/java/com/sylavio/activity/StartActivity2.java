/*
 * Static helpers that each build a new Amir_ActivityLuncher, apply the shared static settings
 * below, and start it. Every call first runs Initializer(name) and then one launch kind (Activity,
 * Custom or ACActivity), then sets the tag and the optional settings, and finally calls
 * StartActivity, or StartActivity2 with a Bundle. The settings are static fields, so a value set
 * once stays in force for every later call until it is set again.
 */
package com.sylavio.activity;

import android.os.Bundle;

import anywheresoftware.b4a.BA;

@BA.ShortName("StartActivity2")
@BA.ActivityObject
public class StartActivity2
{
    /**
     * -1 means no orientation is sent; any other value is passed to SetOrientation.
     */
    public static int ScreenOrientation = -1;
    /**
     * Setting this to -1 skips AddFlags entirely.
     */
    public static int ActivityFlags = Amir_ActivityLuncher.FLAG_ACTIVITY_NEW_TASK;
    /**
     * Left empty, the launcher keeps the name given to Initializer; a non-empty value is passed to
     * ActivityName on every later start.
     */
    public static String TargetActivityName = "";
    /**
     * This is used only when it holds exactly two strings. For example, {"in","out"} gives
     * SetStartAnimation(ba, "in", "out"), while the default empty array or a one-item array is
     * skipped.
     */
    public static String[] StartAnimation = new String[0];
    /**
     * The same two-item rule applies, but ba is not passed to SetExitAnimation.
     */
    public static String[] ExitAnimation = new String[0];
    /**
     StartActivity
     @Param ActivityName: [String]
     TAG: [Any Thing]
     */
    public static void Activity(BA ba, String ActivityName, Object TAG)
    {
        // A fresh launcher per call means only the static fields carry over between starts.
        Amir_ActivityLuncher intnt = new Amir_ActivityLuncher();
        intnt.Initializer(ActivityName).Activity(ba);
        intnt.SetTAG(TAG);
        if (TargetActivityName!="" && !TargetActivityName.isEmpty())intnt.ActivityName(TargetActivityName);
        if (ActivityFlags!=-1)intnt.AddFlags(ActivityFlags);
        if (ScreenOrientation!=-1)intnt.SetOrientation(ScreenOrientation);
        if (StartAnimation.length==2)
            intnt.SetStartAnimation(ba, StartAnimation[0], StartAnimation[1]);
        if (ExitAnimation.length==2)
            intnt.SetExitAnimation(ExitAnimation[0], ExitAnimation[1]);
        intnt.StartActivity(ba);
    }
    public static void Custom(BA ba, Class<?> ClassName, String ActivityName, Object TAG)
    {
        Amir_ActivityLuncher intnt = new Amir_ActivityLuncher();
        // Custom takes the activity class from the caller, not from ActivityName.
        intnt.Initializer(ActivityName).Custom(ba, ClassName);
        intnt.SetTAG(TAG);
        if (TargetActivityName!="" && !TargetActivityName.isEmpty())intnt.ActivityName(TargetActivityName);
        if (ActivityFlags!=-1)intnt.AddFlags(ActivityFlags);
        if (ScreenOrientation!=-1)intnt.SetOrientation(ScreenOrientation);
        if (StartAnimation.length==2)
            intnt.SetStartAnimation(ba, StartAnimation[0], StartAnimation[1]);
        if (ExitAnimation.length==2)
            intnt.SetExitAnimation(ExitAnimation[0], ExitAnimation[1]);
        intnt.StartActivity(ba);
    }
    /**
     ActivityName >> to specify a name for the activity in the manager (not the main name)
     SharedElement >> enables the shared element transition
     SharedTag >> tag passed to the started activity
     */
    public static void Custom2(BA ba, Class<?> ClassName, String ActivityName, Bundle opt, boolean SharedElement, boolean EnableDefSharedTrans, Object SharedTag)
    {
        // The setup matches Custom, with shared-element support and an options Bundle added.
        Amir_ActivityLuncher intnt = new Amir_ActivityLuncher();
        intnt.Initializer(ActivityName).Custom(ba,ClassName);
        intnt.SetTAG(SharedTag);
        if (TargetActivityName!="" && !TargetActivityName.isEmpty())intnt.ActivityName(TargetActivityName);
        if (ActivityFlags!=-1)intnt.AddFlags(ActivityFlags);
        if (ScreenOrientation!=-1)intnt.SetOrientation(ScreenOrientation);
        if (StartAnimation.length==2)
            intnt.SetStartAnimation(ba, StartAnimation[0], StartAnimation[1]);
        if (ExitAnimation.length==2)
            intnt.SetExitAnimation(ExitAnimation[0], ExitAnimation[1]);
        // EnableDefSharedTrans is only used when SharedElement is true.
        if (SharedElement)intnt.EnableSharedElement(EnableDefSharedTrans);
        // The caller's Bundle goes to StartActivity2; the other helpers call StartActivity with no
        // options.
        intnt.StartActivity2(ba, opt);
    }

    /**
     StartActivity of AppCompatActivity
     @Param ActivityName: [String]
     Theme: [String]
     TAG: [Any Thing]
     */
    public static void ACActivity(BA ba, String ActivityName, String Theme, Object TAG)
    {
        Amir_ActivityLuncher intnt = new Amir_ActivityLuncher();
        intnt.Initializer(ActivityName).ACActivity(ba);
        intnt.SetTAG(TAG);
        if (TargetActivityName!="" && !TargetActivityName.isEmpty())intnt.ActivityName(TargetActivityName);
        if (ActivityFlags!=-1)intnt.AddFlags(ActivityFlags);
        // The theme is a parameter, not a static setting, and a null or empty theme skips
        // SetTheme.
        if (Theme!=null && !Theme.isEmpty())intnt.SetTheme(Theme);
        if (ScreenOrientation!=-1)intnt.SetOrientation(ScreenOrientation);
        if (StartAnimation.length==2)
            intnt.SetStartAnimation(ba, StartAnimation[0], StartAnimation[1]);
        if (ExitAnimation.length==2)
            intnt.SetExitAnimation(ExitAnimation[0], ExitAnimation[1]);
        intnt.StartActivity(ba);
    }

    /**
     ActivityName >> to specify a name for the activity in the manager (not the main name)
     SharedElement >> enables the shared element transition
     SharedTag >> tag passed to the started activity
     */
    public static void ACActivity2(BA ba, String ActivityName, String Theme, Bundle opt, boolean SharedElement, boolean EnableDefSharedTrans, Object SharedTag)
    {
        // This is ACActivity plus the shared-element and Bundle handling of Custom2.
        Amir_ActivityLuncher intnt = new Amir_ActivityLuncher();
        intnt.Initializer(ActivityName).ACActivity(ba);
        intnt.SetTAG(SharedTag);
        if (TargetActivityName!="" && !TargetActivityName.isEmpty())intnt.ActivityName(TargetActivityName);
        if (ActivityFlags!=-1)intnt.AddFlags(ActivityFlags);
        if (Theme!=null && !Theme.isEmpty())intnt.SetTheme(Theme);
        if (ScreenOrientation!=-1)intnt.SetOrientation(ScreenOrientation);
        if (StartAnimation.length==2)
            intnt.SetStartAnimation(ba, StartAnimation[0], StartAnimation[1]);
        if (ExitAnimation.length==2)
            intnt.SetExitAnimation(ExitAnimation[0], ExitAnimation[1]);
        if (SharedElement)intnt.EnableSharedElement(EnableDefSharedTrans);
        // Starting happens last, after every option has been applied to the launcher.
        intnt.StartActivity2(ba, opt);
    }
}
