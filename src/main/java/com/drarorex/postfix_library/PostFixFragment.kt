/*
 * A calculator screen that evaluates postfix expressions typed one key at a time. setupListeners
 * makes each key card append its label's text to the expression view. Calculate sends that text
 * through calculateExpr, which scans it left to right with an integer stack and writes back either
 * the result or an error string. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.drarorex.postfix_library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drarorex.postfix_library.databinding.FragmentPostFixBinding
import java.util.Stack

class PostFixFragment : Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentPostFixBinding? = null

    /**
     * Throws if read outside the view lifecycle, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPostFixBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here, after the view exists, so binding is non-null.
        setupListeners(binding)
    }

    /**
     * Each key appends its label's current text, so calculateExpr only recognises an operator when
     * the label holds exactly the character it compares against.
     */
    private fun setupListeners(binding: FragmentPostFixBinding) {
        //take care of individual characters
        with(binding){

            cvPlus.setOnClickListener{appendToDisplay(binding, tvPlus.text.toString())}
            cvMinus.setOnClickListener{appendToDisplay(binding, tvMinus.text.toString())}
            cvMultiply.setOnClickListener{appendToDisplay(binding, tvMultiply.text.toString())}
            cvDivision.setOnClickListener{appendToDisplay(binding, tvDivision.text.toString())}

            cvOne.setOnClickListener{appendToDisplay(binding, tvOne.text.toString())}
            cvTwo.setOnClickListener{appendToDisplay(binding, tvTwo.text.toString())}
            cvThree.setOnClickListener{appendToDisplay(binding, tvThree.text.toString())}
            cvFour.setOnClickListener{appendToDisplay(binding, tvFour.text.toString())}
            cvFive.setOnClickListener{appendToDisplay(binding, tvFive.text.toString())}
            cvSix.setOnClickListener{appendToDisplay(binding, tvSix.text.toString())}
            cvSeven.setOnClickListener{appendToDisplay(binding, tvSeven.text.toString())}
            cvEight.setOnClickListener{appendToDisplay(binding, tvEight.text.toString())}
            cvNine.setOnClickListener{appendToDisplay(binding, tvNine.text.toString())}
            cvZero.setOnClickListener{appendToDisplay(binding, tvZero.text.toString())}

            // An empty expression left by Clear is reported as invalid if Calculate is pressed
            // next.
            cvClear.setOnClickListener { tvExpression.text = "" }

            cvCalculate.setOnClickListener{
                val res = calculateExpr(tvExpression.text.toString())
                // The result replaces the expression, and later keys append to it, so a result
                // "12" followed by "3+" becomes "123+".
                tvExpression.text = res
            }
        }

    }

    /**
     * Reads the whole current text and concatenates, with no length limit.
     */
    private fun appendToDisplay(binding: FragmentPostFixBinding, string: String){
        val displayStr = binding.tvExpression.text.toString()
        binding.tvExpression.text = displayStr + string
    }

    /**
     * Each character is one token, so operands are single digits. For "23+4x": push 2, push 3, '+'
     * gives 5, push 4, 'x' gives 20, and the method returns "20".
     */
    private fun calculateExpr(str: String): String{
        val stack = Stack<Int>()
        for(c in str){
            when(c){

                '+' -> {
                    if(stack.size < 2){
                        return getString(R.string.not_a_valid_expression)
                    }

                    // The top of the stack is the right operand, so "52" followed by the minus key
                    // gives 3, not -3.
                    val secondElem = stack.pop()
                    val firstElem = stack.pop()

                    stack.push(firstElem + secondElem)
                }

                '\u2013' -> {
                    if(stack.size < 2){
                        return getString(R.string.not_a_valid_expression)
                    }

                    val secondElem = stack.pop()
                    val firstElem = stack.pop()

                    stack.push(firstElem - secondElem)
                }

                'x' -> {
                    if(stack.size < 2){
                        return getString(R.string.not_a_valid_expression)
                    }

                    val secondElem = stack.pop()
                    val firstElem = stack.pop()

                    // Int multiplication wraps silently on overflow.
                    stack.push(firstElem * secondElem)
                }

                '÷' -> {
                    if(stack.size < 2){
                        return getString(R.string.not_a_valid_expression)
                    }

                    val secondElem = stack.pop()
                    val firstElem = stack.pop()

                    // Checked after popping, so a message is returned instead of an
                    // ArithmeticException being thrown.
                    if(secondElem == 0){
                        return getString(R.string.not_a_valid_expression)
                    }

                    // Integer division truncates toward zero, so "72÷" gives 3.
                    stack.push(firstElem / secondElem)
                }

                else -> { //just insert the element on stack
                    // Subtracting chars gives the distance between their codes, so any non-digit,
                    // a space included, falls outside 0..9 and rejects the whole expression.
                    val digit = c - '0'
                    if(digit < 0 || digit > 9){
                        return getString(R.string.not_a_valid_expression)
                    }
                    stack.push(digit)
                }


            }

        }

        // Empty input leaves no elements and unused operands such as "12" leave two, so both cases
        // are invalid.
        if(stack.size != 1){
            return getString(R.string.not_a_valid_expression)
        }
        return stack.pop().toString()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }


}
