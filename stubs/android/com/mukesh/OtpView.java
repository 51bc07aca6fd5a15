// Stand-in for com.mukesh.OtpView (mukesh OtpView, not served): a text field for a one-time code of
// itemCount characters (layout attribute itemCount, 4 when absent) that reports the code once all
// are entered.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A single plain text field, unlike the real OtpView, which draws one box per character.
 */
public class OtpView extends EditText {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final int itemCount;
    private OnOtpCompletionListener completionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemCount = attrs == null ? 4 : attrs.getAttributeIntValue(APP_NAMESPACE, "itemCount", 4);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(itemCount)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (completionListener != null && s.length() == itemCount) {
                    completionListener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        completionListener = listener;
    }
}
