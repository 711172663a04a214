// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a one-column
// choice shown as a plain list dialog over the activity.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private List<T> optionsItems;

    public OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.optionsSelectListener = builder.optionsSelectListener;
    }

    public void setPicker(List<T> optionsItems) {
        this.optionsItems = optionsItems;
    }

    /**
     * 显示选项，选中后回调所选位置
     */
    public void show() {
        CharSequence[] items = new CharSequence[optionsItems.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(optionsItems.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second and third columns always report 0 and v is the dialog's list,
                        // unlike the library's wheel picker, which reports each wheel's position.
                        optionsSelectListener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                    }
                })
                .show();
    }
}
