/*
 * A TextView that loads CAMBRIAB.TTF from the app's assets and sets it as its typeface. Each of
 * the three constructors does this, so the font applies whether the view is built in code or
 * inflated from XML. The file is read again for every instance, and onDraw only defers to
 * TextView.
 */
package makemoney.easymoney.paypal.cash.android.constantdata

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class TextData : TextView {

    constructor(context: Context) : super(context) {
        var font = Typeface.createFromAsset(context.assets, "CAMBRIAB.TTF")
        setTypeface(font)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        var font = Typeface.createFromAsset(context.assets, "CAMBRIAB.TTF")
        setTypeface(font)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var font = Typeface.createFromAsset(context.assets, "CAMBRIAB.TTF")
        setTypeface(font)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
