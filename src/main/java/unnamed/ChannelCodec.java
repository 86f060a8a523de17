/*
 * Gathers several helpers behind one class whose instances differ only by an integer kind, with
 * ten shared instances built in the static block. Static helpers find a native library inside the
 * installed APK and its splits, build the balance widget's RemoteViews (text drawn as bitmaps,
 * masked values, a rotated stamp), and read and write a preferences map as a protocol buffer.
 * Instance methods form a JSON method codec for binary message channels: calls become
 * {"method","args"} objects, replies become one-element arrays, errors become three- or
 * four-element arrays, and decodeCall and decodeEnvelope read these back. Most other callbacks are
 * empty, and onMethodCall replies only when kind is 17.
 */
package unnamed;

import ace.software.pocketsense.MainActivity;
import ace.software.pocketsense.R;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One class serves every listed callback interface, and the kind field picks the behaviour. Only
 * onMethodCall (kind 17) and the messenger constructor (kind 27) depend on it here; the codec and
 * widget methods behave the same for every kind.
 */
public class ChannelCodec implements CallbackTarget, CallCodec, MenuCallback, CallHandler, BinaryMessageListener,
        DatabaseErrorHandler, SummarySource {
    /**
     * Shared instances, one per kind, assigned once in the static block below. Kinds 0, 2 to 7, 9,
     * 10 and 11 get one; kinds 1 and 8 do not.
     */
    public static final ChannelCodec kindEleven;
    public static final ChannelCodec kindFive;
    public static final ChannelCodec kindFour;
    public static final ChannelCodec kindNine;
    public static final ChannelCodec kindSeven;
    public static final ChannelCodec kindSix;
    public static final ChannelCodec kindTen;
    public static final ChannelCodec kindThree;
    public static final ChannelCodec kindTwo;
    public static final ChannelCodec kindZero;
    public static CallChannel channel;
    public static ChannelCodec lastInstance;
    /**
     * Fixed at construction. onMethodCall compares it with 17, and the messenger constructor sets
     * it to 27.
     */
    public final int kind;

    static {
        // The field names follow the kind passed in, so channelCodec8 holds kind 9 and not kind 8.
        ChannelCodec channelCodec = new ChannelCodec(0);
        kindZero = channelCodec;
        ChannelCodec channelCodec2 = new ChannelCodec(2);
        kindTwo = channelCodec2;
        ChannelCodec channelCodec3 = new ChannelCodec(3);
        kindThree = channelCodec3;
        ChannelCodec channelCodec4 = new ChannelCodec(4);
        kindFour = channelCodec4;
        ChannelCodec channelCodec5 = new ChannelCodec(5);
        kindFive = channelCodec5;
        ChannelCodec channelCodec6 = new ChannelCodec(6);
        kindSix = channelCodec6;
        ChannelCodec channelCodec7 = new ChannelCodec(7);
        kindSeven = channelCodec7;
        ChannelCodec channelCodec8 = new ChannelCodec(9);
        kindNine = channelCodec8;
        ChannelCodec channelCodec9 = new ChannelCodec(10);
        kindTen = channelCodec9;
        ChannelCodec channelCodec10 = new ChannelCodec(11);
        kindEleven = channelCodec10;
    }

    /**
     * Registers a fresh kind-26 instance as the handler of a new channel named
     * "flutter/deferredcomponent" on the given messenger, using the standard call codec. The
     * channel object is not kept in a field.
     */
    public ChannelCodec(Messenger messenger) {
        this.kind = 27;
        ChannelCodec channelCodec = new ChannelCodec(26, this);
        new CallChannel(messenger, "flutter/deferredcomponent", StandardCallCodec.INSTANCE, null).setCallHandler(channelCodec);
        // Calling getClass() on the injector throws NullPointerException if instance() returns
        // null, so construction fails at once rather than later.
        Injector.instance().getClass();
        new HashMap();
    }

    public ChannelCodec(int kind, Object owner) {
        this.kind = kind;
    }

    public ChannelCodec(int kind) {
        this.kind = kind;
    }

    /**
     * A null argument is ignored and an IOException from close() is swallowed, so cleanup code can
     * call this without its own try block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Opens each path from getApkPaths in order (base APK first, then splits). In each one it
     * looks for lib/<abi>/<libraryName> for every ABI in the caller's order. The first hit is
     * returned with the ZipFile still open, so the caller then owns that file and must close it.
     * Example: abis {"arm64-v8a", "x86_64"} and "libfoo.so" with '/' as separator checks
     * "lib/arm64-v8a/libfoo.so" before "lib/x86_64/libfoo.so". The method returns null if no APK
     * holds the entry.
     */
    public static EntryHolder findNativeLibrary(Context context, String[] abis, String libraryName, LoadLogger logger) {
        ZipFile zipFile;
        // Limit shared by the open-retry loop and the ABI scan loop below.
        int i = 5;
        for (String apkPath : getApkPaths(context)) {
            zipFile = null;
            int i2 = 0;
            while (i2 < i) {
                try {
                    // Each APK gets up to five open attempts, and each IOException uses one. After
                    // five failures zipFile stays null and the APK is skipped.
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) {
                    i2++;
                    i = 5;
                }
            }
            if (zipFile != null) {
                int i3 = 0;
                while (i3 < i) {
                    int length = abis.length;
                    for (int i4 = 0; i4 < length; i4++) {
                        String abi = abis[i4];
                        char separatorChar = File.separatorChar;
                        // The path uses File.separatorChar rather than a literal '/', so lookups
                        // match zip entry names only where the separator is '/'.
                        String entryPath = "lib" + separatorChar + abi + separatorChar + libraryName;
                        logger.log("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            EntryHolder holder = new EntryHolder(2, false);
                            // This path returns before closeQuietly, so the open ZipFile travels
                            // with the holder together with its matching entry.
                            holder.file = zipFile;
                            holder.entry = entry;
                            return holder;
                        }
                    }
                    i3++;
                    i = 5;
                }
                // No ABI matched in this APK. It is closed here before the next path is tried.
                closeQuietly(zipFile);
            }
            i = 5;
        }
        return null;
    }

    /**
     * Lists every ABI folder name under lib/ that holds an entry named libraryName, across the
     * base APK and all splits. Duplicates are merged by the set. An APK that cannot be opened or
     * read is skipped, and try-with-resources closes each one that opened.
     */
    public static String[] findLibraryAbis(Context context, String libraryName) {
        HashSet abis = new HashSet();
        char separatorChar = File.separatorChar;
        // The group [^\<sep>]* matches a single path segment, because the backslash escapes the
        // separator inside the character class. For example, the entry "lib/x86_64/libfoo.so"
        // yields "x86_64", while "lib/a/b/libfoo.so" does not match.
        Pattern pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName);
        for (String apkPath : getApkPaths(context)) {
            try (ZipFile zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        abis.add(matcher.group(1));
                    }
                }
            } catch (IOException e) {
            }
        }
        // The order follows HashSet iteration, not APK or entry order, so callers should not
        // depend on it.
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    private final void ignoreCall(MethodInvocation call, CallResult result) {
    }

    /**
     * The base APK's sourceDir comes first and the splits follow in their given order. With two
     * splits the result has three paths. With a null or empty splitSourceDirs it holds only
     * sourceDir.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    /**
     * Picks the compact or expanded layout, then chooses between three states based on the balance
     * map. A null map shows the sleeping view with an "open" hint. A "choose" value of TRUE shows
     * the awake view with the label as the hint. A "hidden" value of TRUE shows the sleeping view.
     * In every other case the awake view shows the label and amount pairs plus the hint. The
     * brand, stamp, layout direction and click intent are applied on top of whichever state is
     * chosen.
     */
    public static RemoteViews buildWidgetViews(Context context, WidgetStyle style, boolean expanded, Map balance, Boolean rtl, int appWidgetId, String stampText, String hiddenDescription) {
        String amountFont = style.amountFont;
        String labelFont = style.labelFont;
        int hintLimit = style.hintLimit;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), expanded ? style.expandedLayout : style.compactLayout);
        boolean choosing = balance != null && Checks.areEqual(balance.get("choose"), Boolean.TRUE);
        // asleep is true when balance is null, or when hidden is TRUE and choosing is false.
        // Choosing keeps the awake view even for a hidden balance.
        boolean asleep = !(balance != null && (!Checks.areEqual(balance.get("hidden"), Boolean.TRUE) || choosing));
        remoteViews.setViewVisibility(R.id.widget_awake, asleep ? View.GONE : View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_asleep, asleep ? View.VISIBLE : View.GONE);
        String brand = null;
        // hintText is non-null only for a null balance or while choosing. In both cases the four
        // value fields are hidden and only the hint is drawn.
        String hintText = balance == null ? context.getString(R.string.balance_widget_open) : choosing ? (String) balance.get("label") : null;
        if (hintText != null) {
            for (int viewId : new int[]{R.id.widget_label, R.id.widget_amount, R.id.widget_label2, R.id.widget_amount2}) {
                remoteViews.setViewVisibility(viewId, View.GONE);
            }
            // Flags 1024 lack the 0x200 bit, so hintLimit still applies. The hint is drawn 2 units
            // larger than labels and in the amount colour.
            bindWidgetField(remoteViews, style, context, hiddenDescription, R.id.widget_hint, hintText, labelFont, style.labelSize + 2.0f, style.amountColor, hintLimit, 1024);
        } else {
            // Flags 1536 include the 0x200 bit, so these fields are drawn with no limit. Missing
            // map entries give null text, which hides that view.
            bindWidgetField(remoteViews, style, context, hiddenDescription, R.id.widget_label, (String) balance.get("label"), labelFont, style.labelSize, style.labelColor, null, 1536);
            bindWidgetField(remoteViews, style, context, hiddenDescription, R.id.widget_amount, (String) balance.get("amount"), amountFont, style.amountSize, style.amountColor, null, 1536);
            bindWidgetField(remoteViews, style, context, hiddenDescription, R.id.widget_label2, (String) balance.get("label2"), labelFont, style.labelSize, style.labelColor, null, 1536);
            bindWidgetField(remoteViews, style, context, hiddenDescription, R.id.widget_amount2, (String) balance.get("amount2"), amountFont, style.secondAmountSize, style.secondAmountColor, null, 1536);
            // The regular hint calls bindWidgetText directly so it can pass the style's own
            // hintMode; bindWidgetField always uses mode 2.
            bindWidgetText(remoteViews, style, context, hiddenDescription, R.id.widget_hint, (String) balance.get("hint"), labelFont, style.hintSize, style.labelColor, hintLimit, style.hintMode);
        }
        if (expanded && style.brandSize > 0.0f) {
            brand = "Pocket Sense";
        }
        // brand stays null unless the layout is expanded and brandSize is positive, and a null
        // brand hides the brand view.
        bindWidgetField(remoteViews, style, context, hiddenDescription, R.id.widget_brand, brand, "silkscreen", style.brandSize, style.brandColor, null, 1536);
        // The stamp depends only on the expanded layout, the RECEIPT style and hidden being TRUE,
        // so it is also shown while choosing a hidden balance.
        boolean showStamp = expanded && style == WidgetStyle.RECEIPT && balance != null && Checks.areEqual(balance.get("hidden"), Boolean.TRUE);
        remoteViews.setViewVisibility(R.id.widget_stamp, showStamp ? View.VISIBLE : View.GONE);
        if (showStamp) {
            String stampLabel = stampText != null ? stampText : context.getString(R.string.balance_widget_stamp);
            float f = context.getResources().getDisplayMetrics().density;
            Paint stampPaint = TextBitmaps.createPaint(context, "silkscreen", 13.0f, -5036514, false);
            // Padding is 8dp. The rectangle is the text width plus padding on both sides. Its
            // height is the 13dp text size plus 1.4 times the padding.
            float f2 = 8.0f * f;
            float measureText = (f2 * 2.0f) + stampPaint.measureText(stampLabel);
            float f3 = (13.0f * f) + (1.4f * f2);
            // The square bitmap's side is the rectangle's diagonal, rounded up, plus 2, so the
            // rectangle fits after any rotation about the centre. Example: density 2 and a text
            // width of 100px give padding 16, rectangle 132 by 48.4, diagonal about 140.6, and a
            // side of 143.
            int ceil = ((int) ((float) Math.ceil((float) Math.hypot((double) measureText, (double) f3)))) + 2;
            Bitmap bitmap = Bitmap.createBitmap(ceil, ceil, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float f4 = (float) ceil;
            float f5 = f4 / 2.0f;
            canvas.rotate(-12.0f, f5, f5);
            // The rectangle is centred in the square. With the numbers above, left = (143 - 132) /
            // 2 = 5.5.
            float f6 = (f4 - measureText) / 2.0f;
            float f7 = (f4 - f3) / 2.0f;
            float f8 = (measureText + f4) / 2.0f;
            float f9 = (f4 + f3) / 2.0f;
            RectF rectF = new RectF(f6, f7, f8, f9);
            float f10 = f * 6.0f;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(-1057755420);
            // The rectangle is drawn twice with the same corner radius: first a filled background,
            // then a 2.5dp outline in the text colour.
            canvas.drawRoundRect(rectF, f10, f10, paint);
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setColor(-5036514);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(f * 2.5f);
            canvas.drawRoundRect(rectF, f10, f10, paint2);
            Paint.FontMetrics fontMetrics = stampPaint.getFontMetrics();
            // Subtracting half of ascent plus descent from centerY puts the text's vertical middle
            // on the rectangle's centre line.
            canvas.drawText(stampLabel, rectF.left + f2, rectF.centerY() - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), stampPaint);
            remoteViews.setImageViewBitmap(R.id.widget_stamp, bitmap);
            // The stamp is an image, so the content description gives accessibility services its
            // text.
            remoteViews.setContentDescription(R.id.widget_stamp, stampLabel);
        }
        if (rtl != null) {
            // A null rtl leaves the layout's own direction.
            remoteViews.setInt(android.R.id.background, "setLayoutDirection", rtl.booleanValue() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        // While choosing, the widget id is both the request code and an extra. PendingIntent
        // matching ignores extras, so only a distinct request code keeps one widget's intent
        // separate from another's.
        remoteViews.setOnClickPendingIntent(android.R.id.background, choosing ? PendingIntent.getActivity(context, appWidgetId, new Intent(context, MainActivity.class).setAction("ace.software.pocketsense.CHOOSE_WIDGET_ACCOUNT").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return remoteViews;
    }

    /**
     * Draws one widget text slot. PLAIN style sets ordinary text, even for the mask string. For
     * other styles, "•••" becomes a drawn mask, and any other text becomes a bitmap from
     * TextBitmaps.render with its content description set to the text. The color argument is cast
     * to int, which keeps its low 32 bits as the ARGB value.
     */
    public static final void bindWidgetText(RemoteViews remoteViews, WidgetStyle style, Context context, String hiddenDescription, int viewId, String text, String font, float size, long color, Integer limit, int mode) {
        // Null or empty text hides the view. Visibility is set in both directions, so
        // the result never depends on the layout's default.
        if (text == null || text.length() == 0) {
            remoteViews.setViewVisibility(viewId, View.GONE);
            return;
        }
        remoteViews.setViewVisibility(viewId, View.VISIBLE);
        if (style.equals(WidgetStyle.PLAIN)) {
            remoteViews.setTextViewText(viewId, text);
            return;
        }
        // A masked value is drawn as a bar or as three squares instead of text.
        if (text.equals("•••")) {
            boolean solid = style.solidMask;
            // f2 is the text size converted to pixels by screen density, and the mask bitmap is f2
            // tall.
            float f2 = context.getResources().getDisplayMetrics().density * size;
            Paint paint = new Paint();
            paint.setColor((int) color);
            // A solid mask is 4.5 times f2 wide. The dotted mask has three squares of side 0.3*f2
            // with gaps of 0.8 of a square. Example: size 10 at density 2 gives f2 = 20, squares
            // of side 6, gaps of 4.8, and a width of ceil(27.6) = 28.
            Bitmap bitmap = Bitmap.createBitmap((solid ? (int) ((float) Math.ceil(f2 * 4.5f)) : (int) ((float) Math.ceil((0.8f * (f2 * 0.3f)) * 2.0f + 3.0f * (f2 * 0.3f)))), (int) ((float) Math.ceil(f2)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (solid) {
                float height = (float) bitmap.getHeight();
                // The solid bar fills the middle 60% of the height, from 20% to 80%.
                canvas.drawRect(0.0f, 0.2f * height, (float) bitmap.getWidth(), height * 0.8f, paint);
            } else {
                float f3 = f2 * 0.3f;
                float f4 = 0.8f * f3;
                // This offset centres the squares vertically. In the example above, (20 - 6) / 2 =
                // 7, so each square spans y 7 to 13 and starts at x 0, 10.8 and 21.6.
                float height2 = (((float) bitmap.getHeight()) - f3) / 2.0f;
                for (int i2 = 0; i2 < 3; i2++) {
                    float f5 = ((float) i2) * (f3 + f4);
                    canvas.drawRect(f5, height2, f5 + f3, height2 + f3, paint);
                }
            }
            remoteViews.setImageViewBitmap(viewId, bitmap);
            String description;
            if (hiddenDescription != null) {
                description = hiddenDescription;
            } else {
                description = context.getString(R.string.balance_widget_hidden);
                // getClass() throws NullPointerException if the resource lookup gave null, before
                // the value is used as the description.
                description.getClass();
            }
            // The content description carries the hidden label, not the dots, so screen readers
            // announce a hidden value.
            remoteViews.setContentDescription(viewId, description);
            return;
        }
        remoteViews.setImageViewBitmap(viewId, TextBitmaps.render(context, text, font, size, (int) color, style.textStyle, limit, mode));
        remoteViews.setContentDescription(viewId, text);
    }

    public static void bindWidgetField(RemoteViews remoteViews, WidgetStyle style, Context context, String hiddenDescription, int viewId, String text, String font, float size, long color, Integer limit, int flags) {
        // Flag 0x200 drops the limit; fields are always rendered in mode 2.
        bindWidgetText(remoteViews, style, context, hiddenDescription, viewId, text, font, size, color, (flags & 0x200) != 0 ? null : limit, 2);
    }

    /**
     * Parses a preferences map from the stream and copies each entry into a MutablePrefs under a
     * PrefKey of the same name, with its type chosen by the value case. A parse failure becomes
     * CorruptionError. Any Throwable thrown inside, including CorruptionError and NoBranchError,
     * is rethrown unchanged through sneakyThrow, without being wrapped or declared.
     */
    public static MutablePrefs readPreferences(FileInputStream fileInputStream) {
        try {
            PreferenceMapProto preferenceMap;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                preferenceMap = PreferenceMapProto.parseFrom(fileInputStream);
            } catch (InvalidProtoException e) {
                throw new CorruptionError("Unable to parse preferences proto.", e);
            }
            PrefPair[] pairs = new PrefPair[0];
            MutablePrefs prefs = new MutablePrefs(false);
            PrefPair[] pairsCopy = Arrays.copyOf(pairs, 0);
            prefs.ensureMutable();
            if (pairsCopy.length > 0) {
                PrefPair pair = pairsCopy[0];
                throw null;
            }
            Map entries = preferenceMap.getPreferencesMap();
            // The getClass() calls here and below throw NullPointerException on a null map, name
            // or value before it is used.
            entries.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                String name = (String) entry.getKey();
                ProtoValue value = (ProtoValue) entry.getValue();
                name.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                // A value case of 0 means no value and is turned into -1 before the table lookup.
                // Other cases go through CaseOrdinals and ValueCaseMapping to the labels below.
                // Case 9 is also treated as corruption, and any label not listed throws
                // NoBranchError.
                switch (valueCase == 0 ? -1 : ValueCaseMapping.CASES[CaseOrdinals.indexOf(valueCase)]) {
                    case -1:
                        throw new CorruptionError("Value case is null.", null);
                    case 1:
                        prefs.set(new PrefKey(name), value.getBoolean());
                        continue;
                    case 2:
                        prefs.set(new PrefKey(name), value.getLong());
                        continue;
                    case 3:
                        prefs.set(new PrefKey(name), value.getInteger());
                        continue;
                    case 4:
                        prefs.set(new PrefKey(name), value.getFloat());
                        continue;
                    case 5:
                        prefs.set(new PrefKey(name), value.getDouble());
                        continue;
                    case 6:
                        prefs.set(new PrefKey(name), value.getString());
                        continue;
                    case 7:
                        prefs.set(new PrefKey(name), CollectionUtils.toSet(value.getStringSet().getStrings()));
                        continue;
                    case 8: {
                        PrefKey key = new PrefKey(name);
                        ProtoBytes bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] data;
                        // An empty byte string maps to the shared EMPTY_BYTES array. A non-empty
                        // one is copied into a new array of exactly its size.
                        if (size == 0) {
                            data = ProtoInternal.EMPTY_BYTES;
                        } else {
                            data = new byte[size];
                            bytes.copyTo(size, data);
                        }
                        prefs.set(key, data);
                        continue;
                    }
                    case 9:
                        throw new CorruptionError("Value not set.", null);
                    default:
                        throw new NoBranchError();
                }
            }
            // The result is built from a fresh LinkedHashMap copy of the collected entries, so it
            // keeps their iteration order and shares no map with prefs.
            return new MutablePrefs(new LinkedHashMap(prefs.asMap()), true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts each PrefKey and value pair of a MutablePrefs into a typed proto value under the
     * key's name. It then writes the whole map to the sink once, after every entry has been
     * converted. If a value has an unsupported type, Errors.fail is called and the method returns,
     * so nothing is written to the sink on that path.
     */
    public static void writePreferences(Object obj, OutputSink sink) throws IOException {
        Map prefsMap = ((MutablePrefs) obj).asMap();
        ProtoBuilder mapBuilder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) prefsMap.entrySet()) {
            PrefKey prefKey = (PrefKey) entry.getKey();
            Object value = entry.getValue();
            String keyStringVal = prefKey.name;
            ProtoBuilder valueBuilder = ProtoValue.newBuilder();
            // copyOnWrite is called before each direct write to builder.instance. The setter after
            // it then changes the builder's own copy of the message.
            if (value instanceof Boolean) {
                boolean booleanValue = ((Boolean) value).booleanValue();
                valueBuilder.copyOnWrite();
                ProtoValue.setBoolean((ProtoValue) valueBuilder.instance, booleanValue);
            } else if (value instanceof Float) {
                float floatValue = ((Float) value).floatValue();
                valueBuilder.copyOnWrite();
                ProtoValue.setFloat((ProtoValue) valueBuilder.instance, floatValue);
            } else if (value instanceof Double) {
                double doubleValue = ((Double) value).doubleValue();
                valueBuilder.copyOnWrite();
                ProtoValue.setDouble((ProtoValue) valueBuilder.instance, doubleValue);
            } else if (value instanceof Integer) {
                int intValue = ((Integer) value).intValue();
                valueBuilder.copyOnWrite();
                ProtoValue.setInteger((ProtoValue) valueBuilder.instance, intValue);
            } else if (value instanceof Long) {
                long longValue = ((Long) value).longValue();
                valueBuilder.copyOnWrite();
                ProtoValue.setLong((ProtoValue) valueBuilder.instance, longValue);
            } else if (value instanceof String) {
                String str = (String) value;
                valueBuilder.copyOnWrite();
                ProtoValue.setString((ProtoValue) valueBuilder.instance, str);
            } else if (value instanceof Set) {
                // A set value is first built into its own StringSetProto. That finished message is
                // then stored as the value, and its elements are added as given.
                ProtoBuilder setBuilder = StringSetProto.newBuilder();
                Set set = (Set) value;
                setBuilder.copyOnWrite();
                StringSetProto.addAllStrings((StringSetProto) setBuilder.instance, set);
                valueBuilder.copyOnWrite();
                ProtoValue.setStringSet((ProtoValue) valueBuilder.instance, (StringSetProto) setBuilder.build());
            } else if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                ProtoBytes bytes = ProtoBytes.copyFrom(bArr, 0, bArr.length);
                valueBuilder.copyOnWrite();
                ProtoValue.setBytes((ProtoValue) valueBuilder.instance, bytes);
            } else {
                Errors.fail("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return;
            }
            ProtoValue protoValue = (ProtoValue) valueBuilder.build();
            mapBuilder.getClass();
            keyStringVal.getClass();
            mapBuilder.copyOnWrite();
            PreferenceMapProto.mutablePreferencesMap((PreferenceMapProto) mapBuilder.instance).put(keyStringVal, protoValue);
        }
        ProtoMessage message = (PreferenceMapProto) mapBuilder.build();
        int serializedSize = message.serializedSize(null);
        // The output buffer is the serialized size capped at 4096 bytes. Example: a 100-byte
        // message gets a 100-byte buffer, and a 10000-byte message gets 4096.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        CodedOutput output = new CodedOutput(sink, bufferSize);
        message.writeTo(output);
        // Bytes still buffered after writeTo are pushed to the sink. When position is 0 the flush
        // is skipped.
        if (output.position > 0) {
            output.flush();
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public ByteBuffer encodeCall(MethodInvocation call) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("method", call.method);
            jSONObject.put("args", JsonUtil.wrap(call.arguments));
            Object wrapped = JsonUtil.wrap(jSONObject);
            if (wrapped instanceof String) {
                String quote = JSONObject.quote((String) wrapped);
                return StringMessageCodec.encodeMessage(quote);
            }
            String text = wrapped.toString();
            return StringMessageCodec.encodeMessage(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        JSONArray envelope = new JSONArray().put(JsonUtil.wrap(result));
        if (envelope == null) {
            return null;
        }
        Object wrapped = JsonUtil.wrap(envelope);
        if (wrapped instanceof String) {
            String quote = JSONObject.quote((String) wrapped);
            return StringMessageCodec.encodeMessage(quote);
        }
        String text = wrapped.toString();
        return StringMessageCodec.encodeMessage(text);
    }

    @Override
    public ByteBuffer encodeErrorWithTrace(String message, String stacktrace) {
        JSONArray envelope = new JSONArray().put("error").put(JsonUtil.wrap(message)).put(JSONObject.NULL).put(JsonUtil.wrap(stacktrace));
        if (envelope == null) {
            return null;
        }
        Object wrapped = JsonUtil.wrap(envelope);
        if (wrapped instanceof String) {
            String quote = JSONObject.quote((String) wrapped);
            return StringMessageCodec.encodeMessage(quote);
        }
        String text = wrapped.toString();
        return StringMessageCodec.encodeMessage(text);
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        JSONArray envelope = new JSONArray().put(code).put(JsonUtil.wrap(message)).put(JsonUtil.wrap(details));
        if (envelope == null) {
            return null;
        }
        Object wrapped = JsonUtil.wrap(envelope);
        if (wrapped instanceof String) {
            String quote = JSONObject.quote((String) wrapped);
            return StringMessageCodec.encodeMessage(quote);
        }
        String text = wrapped.toString();
        return StringMessageCodec.encodeMessage(text);
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        return !TextUtils.isEmpty((CharSequence) null) ? null : ((EditTextPreference) preference).getContext().getString(R.string.not_set);
    }

    @Override
    public MethodInvocation decodeCall(ByteBuffer byteBuffer) {
        Object obj;
        try {
            if (byteBuffer == null) {
                obj = null;
            } else {
                String text = StringMessageCodec.decodeMessage(byteBuffer);
                JSONTokener tokener = new JSONTokener(text);
                Object nextValue = tokener.nextValue();
                if (!tokener.more()) {
                    obj = nextValue;
                } else {
                    throw new IllegalArgumentException("Invalid JSON");
                }
            }
            try {
                if (obj instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) obj;
                    Object method = jSONObject.get("method");
                    Object args = jSONObject.opt("args");
                    // JSON null args are turned into Java null, so handlers never see
                    // JSONObject.NULL.
                    if (args == JSONObject.NULL) {
                        args = null;
                    }
                    if (method instanceof String) {
                        return new MethodInvocation(args, (String) method);
                    }
                }
                throw new IllegalArgumentException("Invalid method call: " + obj);
            } catch (JSONException e2) {
                throw new IllegalArgumentException("Invalid JSON", e2);
            }
        } catch (JSONException e3) {
            throw new IllegalArgumentException("Invalid JSON", e3);
        }
    }

    @Override
    public Object decodeEnvelope(ByteBuffer byteBuffer) {
        Object obj;
        try {
            String text = StringMessageCodec.decodeMessage(byteBuffer);
            JSONTokener tokener = new JSONTokener(text);
            Object nextValue = tokener.nextValue();
            if (!tokener.more()) {
                obj = nextValue;
            } else {
                throw new IllegalArgumentException("Invalid JSON");
            }
        } catch (JSONException e2) {
            throw new IllegalArgumentException("Invalid JSON", e2);
        }
        try {
            if (obj instanceof JSONArray) {
                JSONArray jSONArray = (JSONArray) obj;
                if (jSONArray.length() == 1) {
                    Object result = jSONArray.opt(0);
                    if (result == JSONObject.NULL) {
                        return null;
                    }
                    return result;
                } else if (jSONArray.length() == 3) {
                    Object code = jSONArray.get(0);
                    Object message = jSONArray.opt(1);
                    if (message == JSONObject.NULL) {
                        message = null;
                    }
                    Object details = jSONArray.opt(2);
                    if (details == JSONObject.NULL) {
                        details = null;
                    }
                    if ((code instanceof String) && (message == null || (message instanceof String))) {
                        throw new ChannelException((String) code, (String) message, details);
                    }
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + obj);
        } catch (JSONException e3) {
            throw new IllegalArgumentException("Invalid JSON", e3);
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES asks the package manager to include signing certificates. An unknown
        // package name throws NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void onCorruption(SQLiteDatabase database, SQLiteException exception) {
    }

    @Override
    public void onMethodCall(MethodInvocation call, CallResult result) {
        if (this.kind != 17) {
            return;
        }
        ((ChannelResult) result).success(null);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, ReplyCallback reply) {
        StringMessageCodec.decodeMessage(byteBuffer);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs and the original Throwable is
        // thrown unchanged. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" to satisfy flow analysis.
        throw (T) thrown;
    }
}
