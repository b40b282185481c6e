/*
 * Inflates fragment_long_task as its view with no further setup; passing false for attachToRoot
 * leaves it to the fragment manager to add the view to container.
 */
package com.weltedor.hbprojectnet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltedor.hbprojectnet.R;

/**
 * 长期任务: the list of long-term tasks, as plain text.
 */
public class LongTaskFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_long_task, container, false);
    }
}
