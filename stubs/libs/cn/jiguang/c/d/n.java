// Stand-in for the JPush SDK's internal cn.jiguang.c.d.n, the Runnable cn.jiguang.c.d.m posts; does nothing.
package cn.jiguang.c.d;

import android.content.Context;
import android.os.Bundle;

final class n implements Runnable {

    n(m helper, Context context, String action, Bundle extras, int flag) {
    }

    @Override
    public void run() {
    }
}
