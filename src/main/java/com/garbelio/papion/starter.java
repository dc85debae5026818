/*
 * Runs as the app's starter service. On its first create it builds the process-wide BA, calls
 * main_2's initializeProcessGlobals, and then raises service_create and service_start by name into
 * the static subs below. _service_create relies on the objects that _process_globals creates: it
 * begins the asynchronous security-provider install and builds the Retrofit client. _load_error
 * later posts crash reports through that client. Uncaught errors reach _application_error, which
 * sends the message, stack trace, device model and SDK level to a report URL, while a nested
 * receiver forwards broadcasts into the service.
 */
package com.garbelio.papion;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitManager;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.activity.StartActivity2;

import java.lang.reflect.Method;

public class starter extends Service{
    /**
     * Forwards every broadcast to the starter service: a new intent aimed at starter carries the
     * received intent, when there is one, as its b4a_internal_intent extra.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, BA.class);
        }

    }
    /**
     * Set to the running service in onCreate; the static subs reach other modules through its
     * fields.
     */
    static starter mostCurrent;
	/**
	 * Report target read by _load_error. It is set in _process_globals and replaced by
	 * fallbackReportUrl once the version check in _load_error passes, after which it stays
	 * replaced.
	 */
	public static String errorReportUrl = "";
	public static String fallbackReportUrl = "";
	/**
	 * Client for error reports. It is created in _process_globals but only initialised in
	 * _service_create.
	 */
	public static Retrofit _job_add = null;
	public static Amir_RetrofitManager retrofitManager = null;
	public static Builder retrofitBuilder = null;
	public static Phone _p_phone_rr = null;
	/**
	 * One per process: it is created in the first onCreate and reused by every later instance, and
	 * every event in this class is raised through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public Common __c = null;
     public StartActivity2 _startactivity2 = null;
     public main_2 _main_2 = null;
     public menu _menu = null;
     public show_film _show_film = null;
     public show_serial _show_serial = null;
     public list_fasl _list_fasl = null;
     public player_film_serial _player_film_serial = null;
     public player_offline _player_offline = null;
     public about _about = null;
     public player_live_tv _player_live_tv = null;
     public player_papion _player_papion = null;
     public list_down _list_down = null;
     public grid_film _grid_film = null;
     public show_live_tv _show_live_tv = null;
     public list_recent _list_recent = null;
     public list_fav _list_fav = null;
     public show_pa_cha _show_pa_cha = null;
     public list_show_category _list_show_category = null;
     public papion_channel _papion_channel = null;
     public snackbar _snackbar = null;
     public startactivity3 _startactivity3 = null;
     public list_category _list_category = null;
     public changefontbylabelsize _changefontbylabelsize = null;
     public support _support = null;
     public intro _intro = null;
     public request_movie _request_movie = null;
     public app_security _app_security = null;
     public toastshow _toastshow = null;
     public test _test = null;
     public myjsonreceiver _myjsonreceiver = null;
     public web_mag _web_mag = null;
	// Installs the Google Play Services security provider on SDK versions 16 to 20
	public static class ResumableSub_ActivateSSL extends BA.ResumableSub {
		public ResumableSub_ActivateSSL(starter parent) {
			this.parent = parent;
		}
		starter parent;
		JavaObject _javaobjectcontext = null;
		JavaObject _javaobjectinstance = null;
		Object _objectlistener = null;
		Phone _phoneinstance = null;
		String _stringmethodname = "";
		Object[] _objectarguments = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
		// Each call runs the state machine until it returns at a wait or at the end. The outer
		// loop catches exceptions and, when a catch state is armed, resumes there instead of
		// rethrowing.
		while (true) {
try {

		while (true) {
			// Path for SDK 18: state 0 creates the helpers, 1 arms catch state 11 and moves to 3,
			// 4 picks 6, and 9 starts the install and returns at the wait. The next resume enters
			// 13 and ends via 12 at -1.
			switch (state) {
				case -1:
						return;

				case 0:
					this.state = 1;
					_javaobjectcontext = new JavaObject();
					_javaobjectinstance = new JavaObject();
					_objectlistener = new Object();
					_phoneinstance = new Phone();
					// Leaving the switch lets the loop re-enter it with the new state.
					if (true) break;

				case 1:
					// The 12 is overwritten at once by 3. With catchState 11, any exception from
					// here until case 11 or 12 is logged instead of thrown.
					this.state = 12;
					this.catchState = 11;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 11;
					if (true) break;

				case 4:
					this.state = 9;
					// switchObjectToInt returns the index of the matching value, so SDK 16 to 20
					// map to 0 to 4 and anything else goes to the default branch; SDK 21, for
					// example, takes state 8.
					switch (BA.switchObjectToInt(_phoneinstance.getSdkVersion(),BA.numberCast(int.class, 16),BA.numberCast(int.class, 17),BA.numberCast(int.class, 18),BA.numberCast(int.class, 19),BA.numberCast(int.class, 20))) {
					case 0: 
					case 1: 
					case 2: 
					case 3: 
					case 4: 
						this.state = 6;
						break;
					default: 
						this.state = 8;
						break;
					}
					if (true) break;

				case 6:
					this.state = 9;
					if (true) break;

				case 8:
					// other SDK versions stop here
					this.state = 9;
					return;

				case 9:
					this.state = 12;
					_javaobjectinstance.InitializeStatic("com.google.android.gms.security.ProviderInstaller");
					_javaobjectcontext.InitializeContext(processBA);
					// Relaxes the thread policy on the current thread before the install call is
					// made.
					_allownetworkonmainthread();
					// The listener proxy turns the installer's callbacks into objectlistener_event
					// calls carrying the method name and its arguments.
					_objectlistener = _javaobjectinstance.CreateEventFromUI(processBA,"com.google.android.gms.security.ProviderInstaller.ProviderInstallListener","objectListener",anywheresoftware.b4a.keywords.Common.Null);
					_javaobjectinstance.RunMethod("installIfNeededAsync",new Object[]{(Object)(_javaobjectcontext.getObject()),_objectlistener});
					// Suspends until objectlistener_event fires. State 13 is set next so that the
					// resume reads the two results.
					Common.WaitFor("objectlistener_event", processBA, this, null);
					this.state = 13;
					return;

				case 11:
					this.state = 12;
					this.catchState = 0;
					// Reached only through the catch below, so an exception in states 1 to 9 or 13
					// is logged and the sub then ends.
					Common.LogImpl("", BA.ObjectToString(Common.LastException(processBA)), 0);
					 if (true) break;

				case 12:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

				case 13:
					this.state = 12;
					// result[0] is the callback's method name and result[1] its argument array.
					_stringmethodname = (String) result[0];
					_objectarguments = (Object[]) result[1];
					 if (true) break;
				}
			}
		} 
        catch (Exception e) {
			// catchState 0 means no handler is armed, as in state 0, so the exception goes to the
			// caller.
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
				processBA.setLastException(e);
				}
		}
		}
			}
		}
   public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process setup runs only on the first create; a recreated service reuses the existing BA
        // and its subs.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "", "com.garbelio.papion.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
		        // The class is found by name under the app's package. If it is missing or its
		        // method throws, service creation fails with a RuntimeException.
		        Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main_2");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
			    throw new RuntimeException(e);
            }
            // Indexes this class's methods so that events such as service_start can be looked up
            // and raised by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Unlike the BA, the helper and the service link are refreshed on every create.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// Pairs with the addWaitForLayout call in onStartCommand.
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy entry point; it delegates with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper accepts the start, it is handed handleStart to run. Otherwise the start
    	// is queued, and the queued runnable raises service_create again, runs handleStart and
    	// then clears the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, Android doesn't recreate the service until a
		// new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// A module without service_start gets no event. A sub that declares a parameter receives
    	// the starting intent wrapped by the helper, and one without a parameter gets none.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Nothing is torn down here, so processBA and the static fields stay as they are.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
public static void  _activatessl() throws Exception{
// On SDK 16 to 20 this returns at the installer wait and finishes on the listener callback; on
// other levels it ends at once.
ResumableSub_ActivateSSL rsub = new ResumableSub_ActivateSSL(null);
rsub.resume(processBA, null);
}
public static void  _objectlistener_event(String _stringmethodname,Object[] _objectarguments) throws Exception{
}
/**
 * Hook for uncaught errors: the message and stack trace are handed to _load_error for posting.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
_load_error(_error.getMessage(),_stacktrace);
return true;
}
 public static String _allownetworkonmainthread() throws Exception{
JavaObject _version = new JavaObject();
JavaObject _policybuilder = new JavaObject();
JavaObject _stricmodeclass = new JavaObject();
try {
_version.InitializeStatic("android.os.Build.VERSION");
// StrictMode thread policies exist only above SDK 9, so lower levels skip this. A reflection
// failure is logged, not thrown.
if (BA.ObjectToNumber(_version.GetField("SDK_INT"))>9) { 
// The builder chain yields a permit-all policy, which is then set for the calling thread.
JavaObject _policy = _policybuilder.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_stricmodeclass.InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _job_add_oncompleted() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Completed",0);
return "";
}
/**
 * Logs each response body as text.
 */
public static String  _job_add_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",_response.getString(),0);
return "";
}
/**
 * Depends on _process_globals for _p_phone_rr and on _service_create for an initialised _job_add,
 * so it must not run before both.
 */
public static String  _load_error(String _error_msg,String _error_trace) throws Exception{
Map _data = null;
_data = new Map();
_data.Initialize();
_data.Put((Object)("error"),(Object)(_error_msg));
_data.Put((Object)("stack"),(Object)(_error_trace));
_data.Put((Object)("model"),(Object)(_p_phone_rr.getModel()));
_data.Put((Object)("android"),(Object)(_p_phone_rr.getSdkVersion()));
// This writes the static field, so once the check passes every later report also uses
// fallbackReportUrl.
if (mostCurrent._app_security._is_versioncodeapp(processBA)) { 
errorReportUrl = fallbackReportUrl;
 };
// The four-entry map is posted under the job_add tag, which matches the prefix of the
// _job_add_onnext and _job_add_oncompleted handlers.
_job_add.Post("job_add",errorReportUrl,(java.util.Map) _data.getObject());
return "";
}
public static String  _process_globals() throws Exception{
// Both URLs come from encoded data resolved at runtime.
errorReportUrl = BA.__b(new byte[]{}, 521564);
fallbackReportUrl = BA.__b(new byte[]{}, 966988);
_job_add = new Retrofit();
retrofitManager = new Amir_RetrofitManager();
retrofitBuilder = new Builder();
_p_phone_rr = new Phone();
return "";
}
public static String  _service_create() throws Exception{
// Starts the security install first; on SDK 16 to 20 it waits asynchronously while the client is
// set up below.
_activatessl();
retrofitBuilder.Initialize(processBA).baseUrl("https://media.example").WithManager();
// Order matters here: the builder is configured before _job_add is initialised with it, and the
// manager is read only after that.
_job_add.Initialize(processBA,retrofitBuilder);
retrofitManager = _job_add.getUtils().GetRetrofitManager(_job_add);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
// A running list_down gets Activity_Pause with true as its argument; a paused one is left alone.
if (!Common.IsPaused(processBA,(Object)(mostCurrent._list_down.getObject()))) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._list_down.getObject()),"Activity_Pause",(Object)(true));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("","Service_TaskRemoved",0);
return "";
}
}
