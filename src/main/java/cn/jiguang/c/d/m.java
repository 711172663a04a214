/*
 * Keeps one shared instance that takes an action name and an optional Bundle, and either queues
 * that pair for later handling or sends it straight to PushService as an Intent. The first call to
 * a(Context) or b(...) records the application context, the result of cn.jiguang.f.a.t, and
 * whether the code runs in the process named after the package. The queued work is built from new
 * n(this, context, action, extras, mode); access$3800 and access$4000 let code outside this class
 * reach the dispatcher and the service starter. The static initializer fills the string table z
 * and then creates the lock c, and a() needs that lock.
 */
package cn.jiguang.c.d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.c.a_2;
import cn.jiguang.service.Protocol;
import cn.jpush.android.service.PushService;

public final class m {
    /**
     * Every log tag, message prefix, action name and Bundle key below is read from this table by
     * index, so the order in which the static initializer fills it must stay the same.
     */
    static final String[] z = new String[23];
    /**
     * Holds the lazily created shared instance; it is guarded by c.
     */
    private static m d_3;
    /**
     * Serves as the lock for a(); it is assigned only in the last step of the static initializer,
     * after all 23 table entries are set.
     */
    private static Object c;
    /**
     * Holds the application context, not the caller's context, so that keeping it here does not
     * hold on to an Activity.
     */
    Context b_3;
    /**
     * True only when the current process name equals the package name; a null for either one gives
     * false.
     */
    boolean f;
    /**
     * Makes a(Context) run its setup once; it is set only after the other fields are filled.
     */
    private boolean a_4;
    /**
     * Caches cn.jiguang.f.a.t(context) from the first setup; b() returns it, and it stays false
     * until a(Context) has run.
     */
    private boolean e_3;

    /**
     * Takes the lock on every call and creates the instance on the first one, so every caller gets
     * the same object.
     */
    public static m a() {
        synchronized (c) {
            if (d_3 == null) {
                d_3 = new m();
            }
        }
        return d_3;
    }

    /**
     * Runs the one-time setup; it is not synchronized, so two threads racing here can both run it,
     * each writing the same values.
     */
    private void a(Context context) {
        if (!this.a_4) {
            this.b_3 = context.getApplicationContext();
            this.e_3 = cn.jiguang.f.a.t(context);
            // When the cached check is false, the static counter cn.jiguang.c.b.b.a_4 is reset to
            // 0 on the first setup.
            if (!this.e_3) {
                cn.jiguang.c.b.b.a_4 = 0;
            }
            String currentProcessName = cn.jiguang.c.b.b.b(this.b_3);
            String packageName = this.b_3.getPackageName();
            if (currentProcessName == null || packageName == null || !this.b_3.getPackageName().equals(currentProcessName)) {
                this.f = false;
            } else {
                this.f = true;
            }
            this.a_4 = true;
        }
    }

    /**
     * Dispatches one queued action after logging it, and hands the stored context to
     * cn.jiguang.c.b.e.a().a(...) before any branch. action must be non-null, because
     * action.equals throws otherwise, and most branches read from extras without checking it. An
     * action that matches no table entry is only logged.
     */
    static void access$3800(m helper, String action, Bundle extras) {
        cn.jiguang.d.d.c(z[1], new StringBuilder(z[6]).append(action).append(z[3]).append(extras).toString());
        cn.jiguang.c.b.e.a().a(helper.b_3);
        if (action.equals(z[15])) {
            // A value of 0 in cn.jiguang.c.b.g.a_4 makes this branch call f() and do nothing else.
            if (cn.jiguang.c.b.g.a_4.get() == 0L) {
                cn.jiguang.c.b.e.a().f();
            }
        } else if (action.equals(z[16])) {
            // With a value of 0 no data is sent and f() is called. With any other value, the byte
            // array under key z[12] is passed through cn.jiguang.c.e.a.a.b.a(..., 1), and the
            // result goes to Protocol.SendData together with that value and the int under key
            // z[14].
            if (cn.jiguang.c.b.g.a_4.get() == 0L) {
                cn.jiguang.c.b.e.a().f();
            } else {
                byte[] payload = cn.jiguang.c.e.a.a.b.a(extras.getByteArray(z[12]), 1);
                int sendCode = extras.getInt(z[14]);
                Protocol.SendData(cn.jiguang.c.b.g.a_4.get(), payload, sendCode);
            }
        } else if (z[18].equals(action)) {
            cn.jiguang.c.b.e.a().b(extras);
        } else if (z[13].equals(action)) {
            cn.jiguang.c.b.e.a().a(extras);
        } else if (action.equals(z[17])) {
            String target = extras.getString(z[10]);
            b.a();
            // Passes the target string, the current value of g.a_4, the whole Bundle and the
            // manager's b() result to b.a(...), after calling b.a() first.
            b.a(helper.b_3, target, cn.jiguang.c.b.g.a_4.get(), extras, cn.jiguang.c.b.e.a().b());
        } else if (action.equals(z[8])) {
            String target = extras.getString(z[10]);
            cn.jiguang.c.b.e.a().a(target, extras, a_2.f);
        } else if (action.equals(z[7])) {
            String target = extras.getString(z[10]);
            cn.jiguang.c.b.e manager = cn.jiguang.c.b.e.a();
            String ignored = a_2.f;
            manager.a(target, extras);
        } else if (action.equals(z[11])) {
            byte[] byteArray = extras.getByteArray(z[12]);
            int code = extras.getInt(z[9]);
            String target = extras.getString(z[10]);
            cn.jiguang.c.b.e.a();
            // Passes the raw byte array, the int under key z[9] and the target string to the
            // static e.a(byte[], String, int).
            cn.jiguang.c.b.e.a(byteArray, target, code);
        } else {
            cn.jiguang.d.d.g(z[1], new StringBuilder(z[19]).append(action).toString());
        }
    }

    /**
     * Lets code outside this class reach c(...); the helper argument plays no part in the result.
     */
    static boolean access$4000(m helper, Context context, String action, Bundle extras) {
        return c(context, action, extras);
    }

    /**
     * Builds an explicit Intent for PushService, sets the action, copies the extras only when they
     * are non-null, and calls startService. It returns false if startService or the Intent setup
     * throws anything, and true otherwise, so true means only that no exception came out of the
     * call.
     */
    static boolean c(Context context, String action, Bundle extras) {
        boolean started = true;
        try {
            Intent intent = new Intent(context, PushService.class);
            intent.setAction(action);
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startService(intent);
        } catch (SecurityException e) {
            cn.jiguang.d.d.h(z[1], new StringBuilder(z[21]).append(e.getMessage()).toString());
            started = false;
        } catch (Throwable th) {
            cn.jiguang.d.d.h(z[1], new StringBuilder(z[22]).append(th.getMessage()).toString());
            started = false;
        }
        return started;
    }

    /**
     * Logs the call, runs the one-time setup, and hands new n(..., 1) to
     * cn.jiguang.c.f.d.a().a(...) rather than acting on the calling thread. context must be
     * non-null, because the setup calls getApplicationContext on it.
     */
    public final void a(Context context, String action, Bundle extras) {
        cn.jiguang.d.d.c(z[1], new StringBuilder(z[20]).append(action).append(z[3]).append(extras == null ? z[4] : extras.toString()).toString());
        a(context);
        // The setup stores the application context before it sets its done flag, so this only
        // fills b_3 if that field is still null at this point.
        if (this.b_3 == null) {
            this.b_3 = context.getApplicationContext();
        }
        cn.jiguang.c.f.d.a().a(new n(this, context, action, extras, 1));
    }

    /**
     * Does nothing beyond logging when JCoreInterface.init(context, false) returns false.
     * Otherwise it runs the setup and then either queues new n(..., 0) when cn.jiguang.c.b.b.c()
     * is false, or starts PushService at once through c(...). The boolean that c returns is not
     * used here.
     */
    public final void b(Context context, String action, Bundle extras) {
        cn.jiguang.d.d.c(z[1], new StringBuilder(z[2]).append(action).append(z[3]).append(extras == null ? z[4] : extras.toString()).toString());
        if (!JCoreInterface.init(context, false)) {
            cn.jiguang.d.d.g(z[1], z[0]);
        } else {
            a(context);
            if (context == null) {
                cn.jiguang.d.d.g(z[1], z[5]);
            } else if (!cn.jiguang.c.b.b.c()) {
                cn.jiguang.c.f.d.a().a(new n(this, context, action, extras, 0));
            } else {
                c(context, action, extras);
            }
        }
    }

    /**
     * Returns the value cached by the first setup, or false before any setup has run.
     */
    public final boolean b() {
        return this.e_3;
    }

    // Decodes the string table with a five-byte XOR key
    static {
        // index is the table slot that the next decoded string goes into.
        int index = 0;
        String encoded = "";
        // Starting at -1 selects the default case, which stores slot 0 first.
        int nextCase = -1;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int done;
            // done selects the next step: 0 transforms a character, and 1 checks whether every
            // character has been transformed.
            if (length <= 1) {
                done = 0;
            } else {
                done = 1;
            }
            while (true) {
                if (done == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        // The key byte is chosen by the character's position modulo 5, so the key
                        // repeats every five characters.
                        switch (keyPos % 5) {
                            case 0:
                                key = 124;
                                break;
                            case 1:
                                key = 30;
                                break;
                            case 2:
                                key = 53;
                                break;
                            case 3:
                                key = 115;
                                break;
                            default:
                                key = 54;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    done = 1;
                    continue;
                }
                // Once pos has reached the end of the char array, the whole string has been
                // transformed; it is then interned and stored.
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    // The cases form a chain: the default case stores slot 0, and case k stores
                    // slot k+1 and moves on to the next case. For example, case 0 stores slot 1
                    // and sets index to 2, and case 21 stores slot 22.
                    switch (nextCase) {
                        case 0:
                            z[index] = decoded;
                            encoded = "";
                            index = 2;
                            nextCase = 1;
                            continue decode;
                        case 1:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 2;
                            index = 3;
                            continue decode;
                        case 2:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 3;
                            index = 4;
                            continue decode;
                        case 3:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 4;
                            index = 5;
                            continue decode;
                        case 4:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 5;
                            index = 6;
                            continue decode;
                        case 5:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 6;
                            index = 7;
                            continue decode;
                        case 6:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 7;
                            index = 8;
                            continue decode;
                        case 7:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 8;
                            index = 9;
                            continue decode;
                        case 8:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 9;
                            index = 10;
                            continue decode;
                        case 9:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 10;
                            index = 11;
                            continue decode;
                        case 10:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 11;
                            index = 12;
                            continue decode;
                        case 11:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 12;
                            index = 13;
                            continue decode;
                        case 12:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 13;
                            index = 14;
                            continue decode;
                        case 13:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 14;
                            index = 15;
                            continue decode;
                        case 14:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 15;
                            index = 16;
                            continue decode;
                        case 15:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 16;
                            index = 17;
                            continue decode;
                        case 16:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 17;
                            index = 18;
                            continue decode;
                        case 17:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 18;
                            index = 19;
                            continue decode;
                        case 18:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 19;
                            index = 20;
                            continue decode;
                        case 19:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 20;
                            index = 21;
                            continue decode;
                        case 20:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 21;
                            index = 22;
                            continue decode;
                        case 21:
                            z[index] = decoded;
                            // The lock is created only after slot 22 is filled, and then the loop
                            // exits; a() cannot run before this point.
                            m.c = new Object();
                            break decode;
                        default:
                            z[index] = decoded;
                            encoded = "";
                            nextCase = 0;
                            index = 1;
                            continue decode;
                    }
                }
                done = 0;
            }
        }
    }
}
