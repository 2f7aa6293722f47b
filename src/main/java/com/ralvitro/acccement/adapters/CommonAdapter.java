package com.ralvitro.acccement.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over plain text items; the selected item is the text itself.
 */
public class CommonAdapter extends ArrayAdapter<String> {

    public CommonAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
