package com.sylavio.fragments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import anywheresoftware.b4a.BA;

/**
 * Carries a fragment's BA, event prefix and layout name in its arguments. A BA cannot be written to
 * a parcel, so a parcelled BAClass keeps only a key to the live values, which stay in this process.
 */
@BA.Hide
public class BAClass implements Parcelable {
    private static final HashMap<Integer, BAClass> live = new HashMap<Integer, BAClass>();
    BA ba;
    String ev;
    String layout;

    public BAClass(BA ba, String ev, String layout) {
        this.ba = ba;
        this.ev = ev;
        this.layout = layout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The identity hash is the key, so writing the same BAClass again reuses its entry in live
        // rather than adding another.
        int key = System.identityHashCode(this);
        live.put(key, this);
        dest.writeInt(key);
    }

    public static final Creator<BAClass> CREATOR = new Creator<BAClass>() {
        public BAClass createFromParcel(Parcel in) {
            // The key only resolves in the process that wrote the parcel; in a new process live is
            // empty and this returns null.
            return live.get(in.readInt());
        }

        public BAClass[] newArray(int size) {
            return new BAClass[size];
        }
    };
}
