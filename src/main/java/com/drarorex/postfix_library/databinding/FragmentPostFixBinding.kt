/*
 * Inflates fragment_post_fix and looks up the expression display, each operator and digit card
 * with its label, and the clear and calculate cards as non-null properties. Callers can only
 * create it through inflate and then read those properties. Each lookup runs once, in declaration
 * order, after root is set, so a missing id fails during inflate instead of on later use.
 */
package com.drarorex.postfix_library.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.drarorex.postfix_library.R

class FragmentPostFixBinding private constructor(val root: View) {

    val tvExpression = text(R.id.tvExpression)
    val cvPlus = card(R.id.cvPlus)
    val tvPlus = text(R.id.tvPlus)
    val cvMinus = card(R.id.cvMinus)
    val tvMinus = text(R.id.tvMinus)
    val cvMultiply = card(R.id.cvMultiply)
    val tvMultiply = text(R.id.tvMultiply)
    val cvDivision = card(R.id.cvDivision)
    val tvDivision = text(R.id.tvDivision)
    val cvOne = card(R.id.cvOne)
    val tvOne = text(R.id.tvOne)
    val cvTwo = card(R.id.cvTwo)
    val tvTwo = text(R.id.tvTwo)
    val cvThree = card(R.id.cvThree)
    val tvThree = text(R.id.tvThree)
    val cvFour = card(R.id.cvFour)
    val tvFour = text(R.id.tvFour)
    val cvFive = card(R.id.cvFive)
    val tvFive = text(R.id.tvFive)
    val cvSix = card(R.id.cvSix)
    val tvSix = text(R.id.tvSix)
    val cvSeven = card(R.id.cvSeven)
    val tvSeven = text(R.id.tvSeven)
    val cvEight = card(R.id.cvEight)
    val tvEight = text(R.id.tvEight)
    val cvNine = card(R.id.cvNine)
    val tvNine = text(R.id.tvNine)
    val cvZero = card(R.id.cvZero)
    val tvZero = text(R.id.tvZero)
    /**
     * Clear and calculate expose only their cards; no label view is looked up for them.
     */
    val cvClear = card(R.id.cvClear)
    val cvCalculate = card(R.id.cvCalculate)

    private fun card(id: Int): CardView = root.findViewById(id)!!
    private fun text(id: Int): TextView = root.findViewById(id)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPostFixBinding {
            // Passing parent with attach set to false lets the inflater build layout params from
            // parent, while attachToParent decides attachment; a null parent adds nothing.
            val root = inflater.inflate(R.layout.fragment_post_fix, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentPostFixBinding(root)
        }
    }
}
