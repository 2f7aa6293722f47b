package com.ralvitro.acccement.adapters;

import android.content.Context;

import java.util.Arrays;

/**
 * CommonAdapter over the array a set of names was turned into, as the address pages build it.
 */
public class CommonHashSetAdapter extends CommonAdapter {

    public CommonHashSetAdapter(Context context, String[] items) {
        super(context, Arrays.asList(items));
    }
}
