/*
 * Drives the calculator screen under Robolectric by clicking key cards and reading the expression
 * text, checking the toolbar title, start destination, key labels, clearing, evaluation results
 * and error text.
 */
package com.drarorex.postfix_library

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.drarorex.postfix_library.R.id.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostFixActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets a freshly set-up activity, but
     * display state carries over between press calls within one test.
     */
    private val activity = Robolectric.buildActivity(PostFixActivity::class.java).setup().get()

    private fun press(vararg keys: Int): String {
        keys.forEach { activity.findViewById<View>(it)!!.performClick() }
        return activity.findViewById<TextView>(tvExpression)!!.text.toString()
    }

    @Test
    fun startsOnCalculatorBelowToolbar() {
        assertEquals(activity.getString(R.string.post_fix_fragment_label), activity.supportActionBar!!.title.toString())
        assertEquals(R.id.PostFixFragment, activity.findNavController(nav_host_fragment_content_post_fix).currentDestination!!.id)
    }

    @Test
    fun keysAppendTheirLabels() {
        // The expected labels use the dash, x and ÷ characters the keys append, not an ASCII minus
        // or an asterisk.
        assertEquals("1234567890+–x÷", press(cvOne, cvTwo, cvThree, cvFour, cvFive, cvSix, cvSeven,
            cvEight, cvNine, cvZero, cvPlus, cvMinus, cvMultiply, cvDivision))
    }

    @Test
    fun clearEmptiesDisplay() = assertEquals("", press(cvFive, cvPlus, cvClear))

    @Test
    fun calculateShowsResult() {
        // Single-digit postfix "23+4x" gives 2+3=5, then 5x4=20.
        assertEquals("20", press(cvTwo, cvThree, cvPlus, cvFour, cvMultiply, cvCalculate))
        // Clear comes first because the display still holds "20"; "52–" gives 5-2=3.
        assertEquals("3", press(cvClear, cvFive, cvTwo, cvMinus, cvCalculate))
    }

    @Test
    fun invalidExpressionsShowError() {
        val error = activity.getString(R.string.not_a_valid_expression)
        assertEquals(error, press(cvCalculate))
        // "2+" lacks an operand, and "23" leaves two values with no operator.
        assertEquals(error, press(cvClear, cvTwo, cvPlus, cvCalculate))
        assertEquals(error, press(cvClear, cvTwo, cvThree, cvCalculate))
        // "50÷" divides 5 by 0, which also shows the error text.
        assertEquals(error, press(cvClear, cvFive, cvZero, cvDivision, cvCalculate))
    }
}
