/*
 * The authors' RecyclerView wrapper for B4A (com.sylavio.rv.Amir_RecyclerView), over
 * androidx.recyclerview.widget.RecyclerView. Built with Initializer(ba, event).GridView(n) or
 * .ListView().Vertical() and Build(); the default adapter asks the module for everything through
 * <event>_getitemcount, <event>_oncreateviewholder and <event>_onbindviewholder. Also raises
 * <event>_getitemoffsets and <event>_onscrolledtoend. Only the subs that exist are raised.
 */
package com.sylavio.rv;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Wraps a RecyclerView that exists only after Builder.Build has run; Build also stores the BA and
 * lowercased event on this wrapper, which raise, the scroll listener and DefaultAdapter then read.
 */
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    /**
     * Divisor for each item's width in onCreateViewHolder; Build copies it from the builder's
     * cols.
     */
    private int columns = 1;

    public Builder Initializer(BA ba, String event) {
        return new Builder(ba, event);
    }

    /**
     * An inner class, so Build writes the view, BA, event and column count into the wrapper whose
     * Initializer made it.
     */
    public class Builder {
        private final BA ba;
        private final String event;
        private int cols = 1;

        Builder(BA ba, String event) {
            this.ba = ba;
            // Lowercased so that names built from it, such as rv + "_getitemcount", match the B4A
            // subs that subExists looks up.
            this.event = event.toLowerCase(BA.cul);
        }

        public Builder GridView(int columns) {
            cols = columns;
            return this;
        }

        public Builder ListView() {
            cols = 1;
            return this;
        }

        /**
         * Only returns the builder; Build always lays items out vertically.
         */
        public Builder Vertical() {
            return this;
        }

        public void Build() {
            RecyclerView rv = new RecyclerView(ba.context);
            // GridView(3) gives a three-span grid, while GridView(1) or ListView gives a vertical,
            // unreversed linear list.
            rv.setLayoutManager(cols > 1 ? new GridLayoutManager(ba.context, cols)
                    : new LinearLayoutManager(ba.context, RecyclerView.VERTICAL, false));
            setObject(rv);
            Amir_RecyclerView.this.ba = ba;
            eventName = event;
            columns = cols;
            // Checked once here, so the decoration is attached only if the sub exists when Build
            // runs.
            if (ba.subExists(event + "_getitemoffsets")) {
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        CanvasWrapper.RectWrapper r = new CanvasWrapper.RectWrapper();
                        r.setObject(outRect);
                        // The sub writes margins into outRect through r, which wraps that same
                        // Rect; the position can be RecyclerView.NO_POSITION for a view that is
                        // being removed.
                        raise("_getitemoffsets", r, view, parent.getChildAdapterPosition(view));
                    }
                });
            }
            if (ba.subExists(event + "_onscrolledtoend")) {
                rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // canScrollVertically(1) is false at the bottom, so the event is raised on
                        // every onScrolled callback while the list stays there, not just once.
                        if (!recyclerView.canScrollVertically(1))
                            ba.raiseEvent(getObject(), eventName + "_onscrolledtoend");
                    }
                });
            }
        }
    }

    /** As B4A does, a paused activity's subs are not raised: there is no current activity then. */
    private Object raise(String sub, Object... args) {
        // Null here means no sub, which DefaultAdapter.getItemCount handles by keeping its last
        // count.
        if (!ba.subExists(eventName + sub)) return null;
        return ba.raiseEvent2(getObject(), false, eventName + sub, false, args);
    }

    /**
     * Builds a new adapter on each call; it is not attached until it is passed to setAdapter.
     */
    public AdapterWrapper DefaultAdapter() {
        AdapterWrapper w = new AdapterWrapper();
        w.setObject(new DefaultAdapter());
        return w;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getObject().setAdapter(adapter);
    }

    /**
     * Wraps whatever adapter the view has now, which is null before one is set.
     */
    public AdapterWrapper getAdapter2() {
        AdapterWrapper w = new AdapterWrapper();
        w.setObject(getObject().getAdapter());
        return w;
    }

    public void ScrollToPosition(int position) {
        getObject().scrollToPosition(position);
    }

    /**
     * Keeps the panel so that each bind hands the sub the same panel its oncreateviewholder call
     * filled.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel;

        Holder(PanelWrapper panel) {
            super(panel.getObject());
            this.panel = panel;
        }
    }

    class DefaultAdapter extends RecyclerView.Adapter<Holder> {
        /**
         * Starts at 0, so the list is empty until the sub first returns a number.
         */
        private int count;

        /** The module's count; while its activity is paused, the count it last gave. */
        @Override
        public int getItemCount() {
            Object n = raise("_getitemcount");
            if (n != null) count = ((Number) n).intValue();
            return count;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            PanelWrapper p = new PanelWrapper();
            p.setObject(new BALayout(parent.getContext()));
            // One column wide; the height is what the sub sets on the panel.
            p.getObject().setLayoutParams(new RecyclerView.LayoutParams(parent.getMeasuredWidth() / columns,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            raise("_oncreateviewholder", p, viewType);
            return new Holder(p);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            raise("_onbindviewholder", holder.panel, position);
        }
    }

    public static class AdapterWrapper extends AbsObjectWrapper<RecyclerView.Adapter> {
        /** Tells the adapter that the items from position to the current end were inserted. */
        public void NotifyItemInserted(int position) {
            // For example, with 15 items now and position 10, this reports 5 items inserted at 10;
            // if position equals the count, the range is empty.
            getObject().notifyItemRangeInserted(position, getObject().getItemCount() - position);
        }

        public void NotifyDataSetChanged() {
            getObject().notifyDataSetChanged();
        }

        /**
         * For a DefaultAdapter this raises _getitemcount again rather than reading a cached value.
         */
        public int getItemCount() {
            return getObject().getItemCount();
        }
    }
}
