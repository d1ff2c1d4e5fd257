/*
 * Looks up a device identifier and saves it in the shared static SdkHelper.oaid. The upper-cased
 * Build.MANUFACTURER is mapped to a strategy number, and each number picks one lookup path. A path
 * may bind a service and read a string from a raw Binder transaction, call a method by reflection,
 * query or call a content provider, or hand the work to ServiceBinderClient or ServiceIdFetcher.
 * After the lookup, run logs the elapsed time. It then saves a non-empty value with
 * SdkUtils.writeValue, or sets the fetch-disabled flag when the value is empty. Finally it calls
 * SdkHelper.notifyOaidValid and clears the thread-started flag.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Holds only a Context and runs one lookup per run call. Each run writes its outcome into static
 * SdkHelper state rather than returning it, so the last run to finish decides the stored value.
 */
public class IdentifierTask implements Runnable {

    /**
     * Used to bind services, reach the ContentResolver and read the package name. It is also
     * passed to the helper classes and to SdkUtils.writeValue.
     */
    public final Context context;

    public IdentifierTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Taken before any lookup, so the elapsed time logged at the end includes any time spent
        // waiting on service bindings.
        long start = System.currentTimeMillis();
        // toUpperCase() with no argument uses the default locale. Every hash and equals check
        // below compares against this upper-cased form.
        String manufacturer = Build.MANUFACTURER.toUpperCase();

        // Picks the lookup strategy for the manufacturer; -1 when none matches.
        int strategy;
        // The hash only narrows the choice. The equals check in each case confirms the exact
        // string, because different strings can share a hash. A hash match whose equals check
        // fails gives -1, the same as the default.
        switch (manufacturer.hashCode()) {
            // For example, a manufacturer string hashing to -2053026509 gets strategy 7 only if it
            // also equals the expected string. Otherwise it gets -1.
            case -2053026509:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 7 : -1;
                break;
            case -1712043046:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 11 : -1;
                break;
            case -1706170181:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 2 : -1;
                break;
            case -1134767290:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 3 : -1;
                break;
            case -602397472:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 5 : -1;
                break;
            case 89163:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 13 : -1;
                break;
            case 2018896:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 12 : -1;
                break;
            case 2432928:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 4 : -1;
                break;
            case 2555124:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 15 : -1;
                break;
            case 2634924:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 6 : -1;
                break;
            case 68924490:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 1 : -1;
                break;
            case 73239724:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 9 : -1;
                break;
            case 74632627:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 10 : -1;
                break;
            case 630905871:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 8 : -1;
                break;
            case 976565563:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 14 : -1;
                break;
            case 2141820391:
                strategy = manufacturer.equals(StringHelper.getString("")) ? 0 : -1;
                break;
            default:
                strategy = -1;
                break;
        }

        // Starts as the empty string. A path that fails before assigning leaves it as "", while a
        // path whose transaction fails can assign null. TextUtils.isEmpty treats both as empty at
        // the end.
        Object result = "";
        ServiceIdFetcher idFetcher;

        // Strategies that share a lookup fall through together: 0 and 1, 2 and 3, 4 and 5, 7 and
        // 8, and 13 to 15. The value -1, or any number without a case, goes to default.
        switch (strategy) {

            case 0:
            case 1: {
                // ServiceBinderHolder bundles the context, the ServiceConnection passed to
                // bindService and the binderQueue that supplies the IBinder used below.
                ServiceBinderHolder connection = new ServiceBinderHolder(context);

                try {
                    Intent intent = new Intent(StringHelper.getString("UspmK@izH*tTy"));
                    intent.setPackage(StringHelper.getString("com%wj!sh;bkPe1Q&3VZVIXf64Hi6n&"));
                    // When bindService returns false, the whole block is skipped and nothing is
                    // unbound. result then stays "".
                    boolean isBind = connection.context.bindService(intent, connection.connection, Context.BIND_AUTO_CREATE);

                    String oaid = null;

                    if (isBind) {
                        try {
                            try {
                                // The binder is read from binderQueue only after a successful
                                // bind. The outer finally unbinds whether the reads succeed or
                                // throw.
                                IBinder binder = connection.binderQueue.take();

                                Parcel data = Parcel.obtain();
                                Parcel reply = Parcel.obtain();

                                try {
                                    // The interface token must come first in the Parcel, before
                                    // the service reads anything. Transaction code 1 is then sent
                                    // with no flags, so the call waits for the reply.
                                    data.writeInterfaceToken(StringHelper.getString("Uspmkizn*tT/jOMeXFXW|fVy5fn&Y*OFnz8rYY&B}k %)/S#IJJEPzu%Ipv)m0foaYXRwS9a8Wd%dHxCU0JJ~z2ZaV{G5JqUOiNMrTLYC?(&Z@ch"));
                                    binder.transact(1, data, reply, 0);
                                    // readException rethrows an exception written by the remote
                                    // side. A remote failure therefore lands in the catch, and
                                    // oaid stays null.
                                    reply.readException();
                                    oaid = reply.readString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    data.recycle();
                                    reply.recycle();
                                }

                                // Assigned even when the transaction failed, so null can reach
                                // SdkHelper.oaid from this path.
                                result = oaid;

                                // A second transaction on the same binder, with its own interface
                                // token, reads an int flag. Fresh Parcels are obtained because the
                                // first pair was already recycled.
                                Parcel limitData = Parcel.obtain();
                                Parcel limitReply = Parcel.obtain();
                                boolean isLimitAdTrackingEnabled = false;

                                try {
                                    limitData.writeInterfaceToken(StringHelper.getString("uspmkizn*tt/jomexfxw|fvy5fn&y*ofnz8ryy&b}k %)/s#ijjepzu%jpv)m0fp3wLDpMl$$T@LoKPW)@doaid*xzE|ryM8Vu#maF1erer#H9v%GCioG$rbC3pXZl7u1&?OSl6P~AT)7%b5KBkr+ec"));
                                    binder.transact(1, limitData, limitReply, 0);
                                    limitReply.readException();
                                    int isLimited = limitReply.readInt();

                                    // A reply of 0 gives true and any other int gives false. For
                                    // example, 1 gives false. The flag only feeds the debug log
                                    // below and never reaches result.
                                    isLimitAdTrackingEnabled = isLimited == 0;
                                } catch (Throwable ignored) {
                                    // a failed query counts as false
                                } finally {
                                    limitData.recycle();
                                    limitReply.recycle();
                                }

                                final String oaidSuccess = StringHelper.getString("[dt3l&ww=lFKgaU!*IfuP<~w*_@|ny#q^)^DUji?BSeqf+Xo&=H{}+!@5u0$^xbP(KVW){p4+Nw;Yg@*mx&o^YC3$EY8g4wJttt24R3TL0+&N&!?^btc<3iu;P~wdf3;S5l~_62Re%k`3%+pnXJ|%>%rtc_V@TIGm4LnY3MS8bm4#jidU}2#/v4MH?5$*=alH^n+;mq%8XBG=)DP0bBH!d3EejY0s*w=jV(!$eN}14w*em$2v^mejTE{{d83nlf-_e3b}uri<r>aLd?}lb&udpF");
                                SdkHelper.logDebugIfEnabled(StringHelper.getString(""),
                                        oaidSuccess + oaid + StringHelper.getString("") + isLimitAdTrackingEnabled);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } finally {
                            // Runs after both transactions, so the connection stays bound while
                            // the binder is in use.
                            connection.context.unbindService(connection.connection);
                        }
                    }
                } catch (Exception e) {
                    // Catches failures from building the intent or from bindService itself, such
                    // as a SecurityException. result is left unchanged in that case.
                    final String msg = StringHelper.getString("U}(=G9@L|Pw@g#IIvE9Ti8xUfbpaW=Knke&g^iEgDm&xpXr>aqm&3t2M*_8fNZzs>MiDo1EBqbtH+=9K7t(i@eO6H8k(/*HiWHXaybK3^-n6MUdvA7BsG%QNj+pJS`g_BmW6XtggXRTRc^rejUEl4fLa9WX$$&K3+@j`(K?ueGffNSuc?s_");
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""),
                            msg);
                    e.printStackTrace();
                }

                break;
            }

            case 2:
            case 3:
                try {
                    // Throws ClassNotFoundException when the class is not present on the device.
                    // That case, and any exception from reflection, is handled by the catch below.
                    Class<?> providerClass = Class.forName(StringHelper.getString("bNJ%Ih?y4Y>tMZlP"));
                    // newInstance needs an accessible no-argument constructor. getMethod then
                    // finds only a public method with a single Context parameter.
                    Object providerInstance = providerClass.newInstance();

                    Method method = providerClass.getMethod(StringHelper.getString("CjR#xHdWCN"), Context.class);
                    // The cast throws ClassCastException if the method returns something other
                    // than a String, and the catch below handles it. A null return passes the cast
                    // and becomes result.
                    String reflectedOaid = (String) method.invoke(providerInstance, context);

                    result = reflectedOaid;

                    final String oaidLog = StringHelper.getString("[dt3k$ez^6CvbB`uk#%Ls><v`j)zqv1r~<7f7Cwp*6]Jo0zcYioE7Z2;XmzSX#D-U4f&PeBWwm#+w");
                    SdkHelper.logDebugIfEnabled(StringHelper.getString("g}-;QaA+K!i;8)o$2(WQynEkP32qw{`rC+6{u}"),
                            oaidLog + reflectedOaid);
                } catch (Exception e) {
                    e.printStackTrace();

                    final String logMsg = StringHelper.getString("k0-72iVRcesCYjYD^`MTNhJm-OBbU(>HU@F{xTuZn3*OaQ2<2uL*pKMwq*10h}");
                    SdkHelper.logDebugIfEnabled(StringHelper.getString("g}-;QaA+K!i;8)o$2(WQynEkP32qw{`rC+6{u}"), logMsg);
                }
                break;

            case 4:
            case 5: {
                // ServiceConnector is used here instead of ServiceBinderHolder because this
                // service also needs a signature hash from getSignatureHash.
                ServiceConnector connector = new ServiceConnector(context);

                try {
                    Intent intent = new Intent();
                    // An explicit component plus an action targets a single service class, not any
                    // service that answers the action.
                    intent.setComponent(new ComponentName(StringHelper.getString("~T3b44eW*<t*cCL>)kP8Ds}xqur2400T&t60Wm57Xc/JoN]Q^R9}*Kzu[Mm-u1YkaRNRKAu}Xpz_yLek>>*sa|#ohA{Uog4CAy@K*K~iTry"),
                            StringHelper.getString("Ye1oD#k*hy]t&q|ar'6]g$v-Vw+apcCgxx0xxI!bBdWu@]~cysuNC2v(AbVyB3rGr1jrch0*RfyzBVZV2]<1er<bpJ~wa3xfwQROOo|8Sm!+Ue1f/mtVmH(D1#fl3ag2A#")));
                    intent.setAction(StringHelper.getString("No]9|Fx|k=H^NKnohOs;jocf162_LPbVOvwd5G{hTLYXWcN^uukL|ok1#A2+9Q(r7IV86b1S&iyglrlA"));

                    boolean isBindSuccess = connector.context.bindService(intent, connector.connection, Context.BIND_AUTO_CREATE);

                    final String logBindResult = StringHelper.getString("|}a2Ey<V(P4n#[oo^B5Xclti<1C@PG0d@QYGMlE^*rx2kiWBiDizx%@FKpdORKuU6Fd-lKWm}-@WF");
                    // The same string is used as both the log tag and the message prefix.
                    SdkHelper.logDebugIfEnabled(logBindResult, logBindResult + isBindSuccess);

                    if (isBindSuccess) {
                        try {
                            try {
                                IBinder binder = connector.binderQueue.take();

                                // The request carries the caller's package name, the signature
                                // hash and a request-type string. Parcel data is read in order, so
                                // these must be written after the token and in this exact order.
                                String packageName = connector.context.getPackageName();
                                String signature = connector.getSignatureHash();
                                String reqType = StringHelper.getString("5");

                                /// get oaid.
                                String oaid = null;
                                Parcel data = Parcel.obtain();
                                Parcel reply = Parcel.obtain();

                                try {
                                    data.writeInterfaceToken(StringHelper.getString("mYxE^HT$D{P8k|nwbT6S]qUG!|1kL{Wp7oVTr<aaJ?U-(_lLDp"));
                                    data.writeString(packageName);
                                    data.writeString(signature);
                                    data.writeString(reqType);

                                    // Same pattern as the earlier bound-service paths:
                                    // readException turns a remote error into a caught exception,
                                    // and oaid then stays null.
                                    binder.transact(1, data, reply, 0);
                                    reply.readException();
                                    oaid = reply.readString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    data.recycle();
                                    reply.recycle();
                                }

                                result = oaid;

                                final String oaidLog = StringHelper.getString("[dt3k$ez^6CvbBS0@eOnXhXRrpDI%+HOiu@?rhy@t^^GIV+@ghHu`aN$Pi^F>Hy-ay_%pK|9v}PggCU");
                                SdkHelper.logDebugIfEnabled(oaidLog, oaidLog + oaid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } finally {
                            connector.context.unbindService(connector.connection);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    final String msg = StringHelper.getString("U}(=G9@L|Pw@g#IIvE9Ti8xUfbpaW=Knke&g^iEgDm&xpXr>aqm&3t2M*_8fNZzs>MiDo1EBqbtH+=9K7t(i@eO6H8k(/*HiWHXaybK3^-n6MUdvA7BsG%QNj+pJS`g_BmW6XtggXRTRc^rejUEl4fLa9WX$$&K3+@j`(K?ueGffNSuc?s_");
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""),
                            msg);
                }

                break;
            }

            case 6: {
                // Declared outside the try so the finally block can close it even when the query
                // or a read throws.
                Cursor oaidCursor = null;

                try {
                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = Uri.parse(StringHelper.getString("_&9Q$AAbY5137)MH!KqdwM~D%FE2$SR^Lk)nSEtC2+k;+YF|cOk?K1X6+`0{g1TAjQkVjuK1hBkkzw@=@eiXlc+_ao;pH42uI/BhB!vb|Fc"));

                    // With no projection, selection or sort order, the query returns every column.
                    // A null cursor, for example when no provider matches the URI, skips the read
                    // and leaves result as "".
                    oaidCursor = resolver.query(uri, null, null, null, null);
                    // moveToNext on a fresh cursor moves to the first row. An empty cursor returns
                    // false, and result is left unchanged.
                    if (oaidCursor != null && oaidCursor.moveToNext()) {
                        String oaid = oaidCursor.getString(oaidCursor.getColumnIndex(StringHelper.getString("<O=U3`il?Y<5_w}$o8JY(^b7$Q`*go%eJ&Zbr=3dXF}Uk(yGbHY}")));

                        result = oaid;

                        final String oaidLog = StringHelper.getString("[dt3k$ez^6CvbB@dAl*ATKp&RX8KxD(|CdjuV)_a+_!@BurX9_{Pu*8=RJxKmp3yvzz&E{0g&@I{sUs0=");
                        SdkHelper.logDebugIfEnabled(oaidLog, oaidLog + oaid);
                    }
                } catch (Exception e) {
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
                    e.printStackTrace();
                } finally {
                    if (oaidCursor != null) {
                        try {
                            // Closing is wrapped separately so that a failure to close does not
                            // hide the outcome of the lookup.
                            oaidCursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            }

            case 7:
            case 8: {
                ServiceBinderHolder serviceBinder = new ServiceBinderHolder(context);

                try {
                    Intent intent = new Intent();
                    // Binds by explicit package and class name, with no action set.
                    intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));

                    if (serviceBinder.context.bindService(intent, serviceBinder.connection, Context.BIND_AUTO_CREATE)) {
                        try {
                            try {
                                IBinder binder = serviceBinder.binderQueue.take();

                                String oaid = null;
                                Parcel data = Parcel.obtain();
                                Parcel reply = Parcel.obtain();

                                try {
                                    data.writeInterfaceToken(StringHelper.getString(""));
                                    binder.transact(1, data, reply, 0);
                                    reply.readException();
                                    oaid = reply.readString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Recycling the two Parcels in the opposite order from the
                                    // other paths makes no difference. Each is returned to the
                                    // pool on its own.
                                    reply.recycle();
                                    data.recycle();
                                }

                                result = oaid;

                                SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + oaid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } finally {
                            serviceBinder.context.unbindService(serviceBinder.connection);
                        }
                    }
                } catch (Exception e) {
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
                    e.printStackTrace();
                }

                break;
            }

            case 9: {
                try {
                    Cursor cursor = null;

                    try {
                        Uri uri = Uri.parse(StringHelper.getString(""));
                        cursor = context.getContentResolver()
                                .query(uri, null, null, new String[]{StringHelper.getString("")}, null);

                        String oaid;
                        if (cursor != null && !cursor.isClosed()) {
                            // The return value of moveToFirst is ignored. On an empty cursor the
                            // getString call below can throw, which the Throwable catch handles.
                            cursor.moveToFirst();
                            int valueIndex = cursor.getColumnIndex(StringHelper.getString(""));
                            // The index test is > 0, so column 0 is treated like a missing column.
                            // An index of 0 or -1 gives "", while an index of 2 reads that
                            // column's string.
                            oaid = valueIndex > 0 ? cursor.getString(valueIndex) : "";

                            // the remaining columns are read but not used
                            int intValueIndex = cursor.getColumnIndex(StringHelper.getString(""));
                            // These values are read and thrown away. Only the string value reaches
                            // result.
                            if (intValueIndex > 0) {
                                cursor.getInt(intValueIndex);
                            }
                            int longValueIndex = cursor.getColumnIndex(StringHelper.getString(""));
                            if (longValueIndex > 0) {
                                cursor.getLong(longValueIndex);
                            }
                        } else {
                            oaid = "";
                        }

                        // Reached only when no exception was thrown. In that case result becomes
                        // either the read string or "".
                        result = oaid;

                        SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + oaid);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception ignored) {
                                // closing is best effort
                            }
                        }
                    }
                } catch (Exception e) {
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
                    e.printStackTrace();
                }

                break;
            }

            case 10: {
                try {
                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = Uri.parse(StringHelper.getString("^gIy+#fY6#$NnvrwA@{A@rOcd8a/NPbR8M!9cK^ONBnVFb?#Vdad.wk3@n)Feu+h4p^<#r$8Tyn(EScw"));

                    // Returns null when no provider matches the URI. Calling call on null then
                    // throws, and the catch below handles it.
                    ContentProviderClient client = resolver.acquireContentProviderClient(uri);

                    // Calls the named provider method with no argument and no extras. The whole
                    // answer comes back in the returned Bundle.
                    Bundle bundle = client.call(StringHelper.getString("}ZlI8359O220*be,~cJLN4"), null, null);
                    // Closed straight after the call, because the returned Bundle is read without
                    // needing the client.
                    client.close();

                    if (bundle != null) {
                        // The default of -1 means a missing code key is not treated as success.
                        // Only a code of exactly 0 sets result.
                        int code = bundle.getInt(StringHelper.getString("8fsw-"), -1);

                        if (code == 0) {
                            String oaid = bundle.getString(StringHelper.getString("12>s)>"));
                            result = oaid;
                        }

                        // affId is only logged. It is never stored or returned.
                        String affId = bundle.getString(StringHelper.getString("-2@%rC^,xOFq+$ZWS=$"));

                        final String oaidLog = StringHelper.getString("[dt3l&ww=lFMUai'+k=pju(dLH$J4{*@B;v!Haf^)G~-OBj6u+&s?nKvTePh&guL}o`>^%u6!Q*Ld-E|");
                        // Logs result even when the code was not 0, in which case it is still the
                        // initial "".
                        SdkHelper.logDebugIfEnabled(oaidLog, oaidLog + result + StringHelper.getString("6KOWmc;ovTS%4MG9v7qMbtSA8W2klNHc>!R<Ru`") + affId);
                    }
                } catch (Exception e) {
                    final String msg = StringHelper.getString("U}(=G9@L|Pw@g#IIvE9Ti8xUfbpaW=Knke&g^iEgDm&xpXr>aqm&3t2M*_8fNZzs>MiDo1EBqbtH+=9K7t(i@eO6H8k(/*HiWHXaybK3^-n6MUdvA7BsG%QNj+pJS`g_BmW6XtggXRTRc^rejUEl4fLa9WX$$&K3+@j`(K?ueGffNSuc?s_");
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""),
                            msg);
                    e.printStackTrace();
                }

                break;
            }

            case 11: {
                ServiceBinderHolder serviceClient = new ServiceBinderHolder(context);

                try {
                    Intent intent = new Intent();
                    intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));

                    if (serviceClient.context.bindService(intent, serviceClient.connection, Context.BIND_AUTO_CREATE)) {
                        try {
                            try {
                                IBinder binder = serviceClient.binderQueue.take();

                                String oaid = null;
                                Parcel data = Parcel.obtain();
                                Parcel reply = Parcel.obtain();

                                try {
                                    data.writeInterfaceToken(StringHelper.getString(""));
                                    binder.transact(1, data, reply, 0);
                                    reply.readException();
                                    oaid = reply.readString();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                } finally {
                                    reply.recycle();
                                    data.recycle();
                                }

                                result = oaid;

                                SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + oaid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } finally {
                            serviceClient.context.unbindService(serviceClient.connection);
                        }
                    }
                } catch (Exception e) {
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
                    e.printStackTrace();
                }

                break;
            }

            case 12:
                ServiceBinderClient idInterface = new ServiceBinderClient(context);
                // Binding and reading are handled inside ServiceBinderClient, and its return value
                // goes straight to result. This call has no local try, so an exception from it
                // ends run before the bookkeeping below.
                String interfaceOaid = idInterface.fetchRemoteValue();
                result = interfaceOaid;
                break;

            case 13:
            case 14:
            case 15:
                // Reuses the idFetcher variable declared before the switch. The default branch
                // builds the same helper.
                idFetcher = new ServiceIdFetcher(context);
                String fetchedOaid = idFetcher.fetchId();
                result = fetchedOaid;
                break;

            default:
                // For manufacturers without a strategy, the generic ServiceIdFetcher is used when
                // either system check in SdkHelper passes.
                if (SdkHelper.checkSystemFlag() || SdkHelper.checkSystemFlagDiffers()) {
                    idFetcher = new ServiceIdFetcher(context);
                    String anyOAID = idFetcher.fetchId();
                    result = anyOAID;
                } else {
                    // no lookup: the stored value stays as it is
                    result = SdkHelper.oaid;
                }
                break;
        }

        // result only ever holds a String or null, so the cast succeeds. Both null and "" are
        // written through as they are.
        SdkHelper.oaid = (String) result;
        // Elapsed milliseconds since start. For example, a start at 1000 and a current time of
        // 1350 appends 350.
        String logMsg = StringHelper.getString("G{Rt0=r7|C1k*`cpo1LJ%M") + (System.currentTimeMillis() - start);
        SdkHelper.logDebugIfEnabled(StringHelper.getString("^,+R!ar3/s?f6*>%^c.f{uy1&j%#Y^`uh8E8Nx"), logMsg);

        // Logs the manufacturer string next to the value just stored, which helps relate a failed
        // lookup to the strategy that was chosen.
        final String oaidLog = StringHelper.getString("e|Hq_Cqb^7XyHKv@$N@b]g9LbwtCnnpqw0jKC}SHy{w(m1whqjDsr@;|ov^6@+N%Xn8`WmSd^*29H;>(>)ilspfwxRf3yD")
                + manufacturer
                + StringHelper.getString("I@-ajx!0$*fX%)WKF-hlicg}CmmEFV$){lkqxN$WeV|X#`")
                + SdkHelper.oaid;
        SdkHelper.logDebugIfEnabled(StringHelper.getString("g}-;QaA+K!i;8)o$2(WQynEkP32qw{`rC+6{u}"), oaidLog);

        // TextUtils.isEmpty is true for both null and "", so any failed lookup sets the
        // fetch-disabled flag. A non-empty value is instead persisted under a fixed key through
        // SdkUtils.writeValue.
        if (TextUtils.isEmpty(SdkHelper.oaid)) {
            SdkHelper.setOaidFetchDisabled(true);
        } else {
            String key = StringHelper.getString("Xt3*&Y@>0BRjB}Tx<2hD49}QO0Cff*7W0(KQ");

            SdkUtils.writeValue(context, key, SdkHelper.oaid);
        }

        // Both calls run after SdkHelper.oaid has been assigned, on either branch, so whatever
        // they trigger sees the final value.
        SdkHelper.notifyOaidValid();
        SdkHelper.setOaidThreadStarted(false);
    }

}
