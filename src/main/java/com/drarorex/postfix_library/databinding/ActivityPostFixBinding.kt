/*
 * Wraps the inflated activity_post_fix layout and looks up its toolbar once, so callers get it as
 * a typed, non-null property.
 */
package com.drarorex.postfix_library.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.drarorex.postfix_library.R

class ActivityPostFixBinding private constructor(val root: View) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!

    companion object {
        /**
         * With a null parent, the root gets no layout params from the XML until something attaches
         * it.
         */
        fun inflate(inflater: LayoutInflater): ActivityPostFixBinding =
            ActivityPostFixBinding(inflater.inflate(R.layout.activity_post_fix, null))
    }
}
