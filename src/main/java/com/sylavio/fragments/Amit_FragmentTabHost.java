/*
 * Wraps an AndroidX FragmentTabHost as a B4A view whose tabs each show a fragment. Initialize
 * creates the host and, if the <event>_ontabchanged sub exists, raises it with the new tab's tag.
 * A Setup variant must then give the host its fragment manager and, optionally, its content
 * container id before tabs are added. NewTabSpec returns a chainable TabSpecWrapper, and the
 * configured spec is then passed to AddTab together with a fragment.
 */
package com.sylavio.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("AXFragmentTabHost")
public class Amit_FragmentTabHost extends ViewWrapper<FragmentTabHost>{

    @Override
    public void Initialize(final BA ba, final String eventName){
        final FragmentTabHost tabHost=new FragmentTabHost(ba.context);
        // The listener is installed only when the sub exists, so a tab change without a matching
        // sub raises nothing.
        if (ba.subExists(eventName.toLowerCase(BA.cul)+"_ontabchanged")){
            tabHost.setOnTabChangedListener(new FragmentTabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String s) {
                    ba.raiseEvent(tabHost,eventName.toLowerCase(BA.cul)+"_ontabchanged",s);
                }
            });
        }
        setObject(tabHost);
    }

    public void Setup(BA ba,FragmentManager fragmentManager){
        // Passes no container id; Setup2 takes the id as a number, and Setup3 reads it from a
        // view.
        getObject().setup(ba.context, fragmentManager);
    }

    public void Setup2(BA ba,FragmentManager fragmentManager,int viewId){
        getObject().setup(ba.context,fragmentManager,viewId);
    }

    public void Setup3(BA ba,FragmentManager fragmentManager,View view){
        getObject().setup(ba.context,fragmentManager,view.getId());
    }

    public void AddTab(TabHost.TabSpec tabSpec,androidx.fragment.app.Fragment fragment){
        // Only the fragment's class and arguments are handed over, and the host creates its own
        // instance from them. A Fragment made by newInstance therefore keeps its event binding
        // through its arguments, while the passed object itself is not displayed.
        getObject().addTab(tabSpec,fragment.getClass(),fragment.getArguments());
    }

    public void RemoveListener(){
        // Removes the listener set in Initialize, so ontabchanged stops being raised.
        getObject().setOnTabChangedListener(null);
    }

    public TabSpecWrapper NewTabSpec(String tag){
        return new TabSpecWrapper(getObject().newTabSpec(tag));
    }

    /**
     * A non-static inner class, so instances come from NewTabSpec on an existing host wrapper.
     */
    public class TabSpecWrapper extends AbsObjectWrapper<TabHost.TabSpec>{

        public TabSpecWrapper(TabHost.TabSpec tabSpec){
            setObject(tabSpec);
        }

        public TabSpecWrapper setContent(View view){
            // Each setter stores the spec that TabSpec returns and returns this wrapper, so calls
            // can be chained from B4A.
            setObject(getObject().setContent(view.getId()));
            return this;
        }

        public TabSpecWrapper setContent2(int viewId){
            setObject(getObject().setContent(viewId));
            return this;
        }

        public TabSpecWrapper setContent3(Intent intent){
            setObject(getObject().setContent(intent));
            return this;
        }

        public TabSpecWrapper setContent4(TabHost.TabContentFactory contentFactory){
            setObject(getObject().setContent(contentFactory));
            return this;
        }

        public TabSpecWrapper setIndicator(CharSequence label){
            setObject(getObject().setIndicator(label));
            return this;
        }

        public TabSpecWrapper setIndicator2(View view){
            setObject(getObject().setIndicator(view));
            return this;
        }

        public TabSpecWrapper setIndicator3(CharSequence label, Drawable icon){
            setObject(getObject().setIndicator(label, icon));
            return this;
        }
    }

}
