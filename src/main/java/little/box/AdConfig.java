package little.box;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    private static final String[] decodedStrings;
    private static final String[] decodeCache;
    private static AdsListener listener;
    static boolean networkFound;
    static boolean initialized;
    public static boolean adsEnabled;
    static View exitAdView;
    static RelativeLayout bannerLayout;
    public static ArrayList<AdHolder> adList;

    static {
        // Unpacks the obfuscated string table.
        final String[] table = new String[83];
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0003';
        int outIndex = 0;
        int position = -1;
        outer:
        while (true) {
            int start = position + 1;
            String chunk = packed.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                final char[] chars = chunk.toCharArray();
                final int charCount = chars.length;
                int index;
                int decodeNow;
                if (charCount <= 1) {
                    index = 0;
                    decodeNow = 1;
                }
                else {
                    index = 0;
                    decodeNow = 0;
                }
                while (true) {
                    if (decodeNow != 0) {
                        int next = index;
                        while (true) {
                            final char original = chars[index];
                            int mask;
                            switch (next % 7) {
                                case 0: {
                                    mask = 81;
                                    break;
                                }
                                case 1: {
                                    mask = 42;
                                    break;
                                }
                                case 2: {
                                    mask = 5;
                                    break;
                                }
                                case 3:
                                case 4: {
                                    mask = 124;
                                    break;
                                }
                                case 5: {
                                    mask = 86;
                                    break;
                                }
                                default: {
                                    mask = 1;
                                    break;
                                }
                            }
                            chars[index] = (char)(mask ^ original);
                            next++;
                            if (charCount != 0) {
                                break;
                            }
                            index = charCount;
                        }
                        index = next;
                        decodeNow = 0;
                        continue;
                    }
                    if (charCount <= index) {
                        final String decoded = new String(chars).intern();
                        int end;
                        if (pass != 0) {
                            final int nextOut = outIndex + 1;
                            table[outIndex] = decoded;
                            position = start + chunkLength;
                            if (position < packedLength) {
                                chunkLength = packed.charAt(position);
                                outIndex = nextOut;
                                continue outer;
                            }
                            packedLength = "".length();
                            chunkLength = '\t';
                            packed = "";
                            outIndex = nextOut;
                            end = -1;
                        }
                        else {
                            final int nextOut = outIndex + 1;
                            table[outIndex] = decoded;
                            end = start + chunkLength;
                            if (end >= packedLength) {
                                break outer;
                            }
                            chunkLength = packed.charAt(end);
                            outIndex = nextOut;
                        }
                        start = end + 1;
                        chunk = packed.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decodeNow = 1;
                }
            }
        }
        decodedStrings = table;
        decodeCache = new String[83];
        AdConfig.adList = new ArrayList<>();
        AdConfig.networkFound = false;
        AdConfig.initialized = false;
    }

    // Decrypts one entry of the string table and caches the result.
    private static String decodeString(final int index, final int key) {
        final int slot = (index ^ 0xFFFF9332) & 0xFFFF;
        if (AdConfig.decodeCache[slot] == null) {
            final char[] charArray = AdConfig.decodedStrings[slot].toCharArray();
            int seed;
            switch (charArray[0] & 0xFF) {
                default: {
                    seed = 44;
                    break;
                }
                case 0: {
                    seed = 42;
                    break;
                }
                case 1: {
                    seed = 54;
                    break;
                }
                case 2: {
                    seed = 37;
                    break;
                }
                case 3: {
                    seed = 81;
                    break;
                }
                case 4: {
                    seed = 157;
                    break;
                }
                case 5: {
                    seed = 210;
                    break;
                }
                case 6: {
                    seed = 213;
                    break;
                }
                case 7: {
                    seed = 64;
                    break;
                }
                case 8: {
                    seed = 252;
                    break;
                }
                case 9: {
                    seed = 29;
                    break;
                }
                case 10: {
                    seed = 149;
                    break;
                }
                case 11: {
                    seed = 12;
                    break;
                }
                case 12: {
                    seed = 104;
                    break;
                }
                case 13: {
                    seed = 133;
                    break;
                }
                case 14: {
                    seed = 112;
                    break;
                }
                case 15: {
                    seed = 80;
                    break;
                }
                case 16: {
                    seed = 217;
                    break;
                }
                case 17: {
                    seed = 144;
                    break;
                }
                case 18: {
                    seed = 166;
                    break;
                }
                case 19: {
                    seed = 172;
                    break;
                }
                case 20: {
                    seed = 34;
                    break;
                }
                case 21: {
                    seed = 84;
                    break;
                }
                case 22: {
                    seed = 35;
                    break;
                }
                case 23: {
                    seed = 28;
                    break;
                }
                case 24: {
                    seed = 103;
                    break;
                }
                case 25: {
                    seed = 147;
                    break;
                }
                case 26: {
                    seed = 243;
                    break;
                }
                case 27: {
                    seed = 50;
                    break;
                }
                case 28: {
                    seed = 235;
                    break;
                }
                case 29: {
                    seed = 76;
                    break;
                }
                case 30: {
                    seed = 73;
                    break;
                }
                case 31: {
                    seed = 4;
                    break;
                }
                case 32: {
                    seed = 57;
                    break;
                }
                case 33: {
                    seed = 137;
                    break;
                }
                case 34: {
                    seed = 214;
                    break;
                }
                case 35: {
                    seed = 41;
                    break;
                }
                case 36: {
                    seed = 18;
                    break;
                }
                case 37: {
                    seed = 236;
                    break;
                }
                case 38: {
                    seed = 233;
                    break;
                }
                case 39: {
                    seed = 198;
                    break;
                }
                case 40: {
                    seed = 116;
                    break;
                }
                case 41: {
                    seed = 27;
                    break;
                }
                case 42: {
                    seed = 25;
                    break;
                }
                case 43: {
                    seed = 153;
                    break;
                }
                case 44: {
                    seed = 70;
                    break;
                }
                case 45: {
                    seed = 141;
                    break;
                }
                case 46: {
                    seed = 219;
                    break;
                }
                case 47: {
                    seed = 135;
                    break;
                }
                case 48: {
                    seed = 211;
                    break;
                }
                case 49: {
                    seed = 138;
                    break;
                }
                case 50: {
                    seed = 55;
                    break;
                }
                case 51: {
                    seed = 191;
                    break;
                }
                case 52: {
                    seed = 240;
                    break;
                }
                case 53: {
                    seed = 119;
                    break;
                }
                case 54: {
                    seed = 169;
                    break;
                }
                case 55: {
                    seed = 24;
                    break;
                }
                case 56: {
                    seed = 43;
                    break;
                }
                case 57: {
                    seed = 52;
                    break;
                }
                case 58: {
                    seed = 78;
                    break;
                }
                case 59: {
                    seed = 31;
                    break;
                }
                case 60: {
                    seed = 26;
                    break;
                }
                case 61: {
                    seed = 62;
                    break;
                }
                case 62: {
                    seed = 47;
                    break;
                }
                case 63: {
                    seed = 204;
                    break;
                }
                case 64: {
                    seed = 218;
                    break;
                }
                case 65: {
                    seed = 170;
                    break;
                }
                case 66: {
                    seed = 158;
                    break;
                }
                case 67: {
                    seed = 113;
                    break;
                }
                case 68: {
                    seed = 22;
                    break;
                }
                case 69: {
                    seed = 176;
                    break;
                }
                case 70: {
                    seed = 45;
                    break;
                }
                case 71: {
                    seed = 194;
                    break;
                }
                case 72: {
                    seed = 205;
                    break;
                }
                case 73: {
                    seed = 39;
                    break;
                }
                case 74: {
                    seed = 127;
                    break;
                }
                case 75: {
                    seed = 101;
                    break;
                }
                case 76: {
                    seed = 152;
                    break;
                }
                case 77: {
                    seed = 87;
                    break;
                }
                case 78: {
                    seed = 228;
                    break;
                }
                case 79: {
                    seed = 164;
                    break;
                }
                case 80: {
                    seed = 15;
                    break;
                }
                case 81: {
                    seed = 128;
                    break;
                }
                case 82: {
                    seed = 108;
                    break;
                }
                case 83: {
                    seed = 208;
                    break;
                }
                case 84: {
                    seed = 83;
                    break;
                }
                case 85: {
                    seed = 19;
                    break;
                }
                case 86: {
                    seed = 234;
                    break;
                }
                case 87: {
                    seed = 184;
                    break;
                }
                case 88: {
                    seed = 167;
                    break;
                }
                case 89: {
                    seed = 151;
                    break;
                }
                case 90: {
                    seed = 32;
                    break;
                }
                case 91: {
                    seed = 186;
                    break;
                }
                case 92: {
                    seed = 2;
                    break;
                }
                case 93: {
                    seed = 251;
                    break;
                }
                case 94: {
                    seed = 206;
                    break;
                }
                case 95: {
                    seed = 189;
                    break;
                }
                case 96: {
                    seed = 0;
                    break;
                }
                case 97: {
                    seed = 95;
                    break;
                }
                case 98: {
                    seed = 187;
                    break;
                }
                case 99: {
                    seed = 7;
                    break;
                }
                case 100: {
                    seed = 92;
                    break;
                }
                case 101: {
                    seed = 134;
                    break;
                }
                case 102: {
                    seed = 30;
                    break;
                }
                case 103: {
                    seed = 130;
                    break;
                }
                case 104: {
                    seed = 241;
                    break;
                }
                case 105: {
                    seed = 174;
                    break;
                }
                case 106: {
                    seed = 181;
                    break;
                }
                case 107: {
                    seed = 91;
                    break;
                }
                case 108: {
                    seed = 139;
                    break;
                }
                case 109: {
                    seed = 212;
                    break;
                }
                case 110: {
                    seed = 226;
                    break;
                }
                case 111: {
                    seed = 23;
                    break;
                }
                case 112: {
                    seed = 225;
                    break;
                }
                case 113: {
                    seed = 82;
                    break;
                }
                case 114: {
                    seed = 242;
                    break;
                }
                case 115: {
                    seed = 20;
                    break;
                }
                case 116: {
                    seed = 246;
                    break;
                }
                case 117: {
                    seed = 255;
                    break;
                }
                case 118: {
                    seed = 192;
                    break;
                }
                case 119: {
                    seed = 109;
                    break;
                }
                case 120: {
                    seed = 132;
                    break;
                }
                case 121: {
                    seed = 142;
                    break;
                }
                case 122: {
                    seed = 178;
                    break;
                }
                case 123: {
                    seed = 216;
                    break;
                }
                case 124: {
                    seed = 190;
                    break;
                }
                case 125: {
                    seed = 247;
                    break;
                }
                case 126: {
                    seed = 72;
                    break;
                }
                case 127: {
                    seed = 61;
                    break;
                }
                case 128: {
                    seed = 117;
                    break;
                }
                case 129: {
                    seed = 114;
                    break;
                }
                case 130: {
                    seed = 143;
                    break;
                }
                case 131: {
                    seed = 146;
                    break;
                }
                case 132: {
                    seed = 160;
                    break;
                }
                case 133: {
                    seed = 231;
                    break;
                }
                case 134: {
                    seed = 200;
                    break;
                }
                case 135: {
                    seed = 254;
                    break;
                }
                case 136: {
                    seed = 222;
                    break;
                }
                case 137: {
                    seed = 93;
                    break;
                }
                case 138: {
                    seed = 163;
                    break;
                }
                case 139: {
                    seed = 120;
                    break;
                }
                case 140: {
                    seed = 86;
                    break;
                }
                case 141: {
                    seed = 96;
                    break;
                }
                case 142: {
                    seed = 66;
                    break;
                }
                case 143: {
                    seed = 207;
                    break;
                }
                case 144: {
                    seed = 69;
                    break;
                }
                case 145: {
                    seed = 154;
                    break;
                }
                case 146: {
                    seed = 60;
                    break;
                }
                case 147: {
                    seed = 168;
                    break;
                }
                case 148: {
                    seed = 121;
                    break;
                }
                case 149: {
                    seed = 56;
                    break;
                }
                case 150: {
                    seed = 183;
                    break;
                }
                case 151: {
                    seed = 179;
                    break;
                }
                case 152: {
                    seed = 118;
                    break;
                }
                case 153: {
                    seed = 196;
                    break;
                }
                case 154: {
                    seed = 175;
                    break;
                }
                case 155: {
                    seed = 99;
                    break;
                }
                case 156: {
                    seed = 98;
                    break;
                }
                case 157: {
                    seed = 59;
                    break;
                }
                case 158: {
                    seed = 244;
                    break;
                }
                case 159: {
                    seed = 3;
                    break;
                }
                case 160: {
                    seed = 129;
                    break;
                }
                case 161: {
                    seed = 232;
                    break;
                }
                case 162: {
                    seed = 125;
                    break;
                }
                case 163: {
                    seed = 67;
                    break;
                }
                case 164: {
                    seed = 185;
                    break;
                }
                case 165: {
                    seed = 237;
                    break;
                }
                case 166: {
                    seed = 40;
                    break;
                }
                case 167: {
                    seed = 111;
                    break;
                }
                case 168: {
                    seed = 8;
                    break;
                }
                case 169: {
                    seed = 97;
                    break;
                }
                case 170: {
                    seed = 115;
                    break;
                }
                case 171: {
                    seed = 71;
                    break;
                }
                case 172: {
                    seed = 77;
                    break;
                }
                case 173: {
                    seed = 68;
                    break;
                }
                case 174: {
                    seed = 107;
                    break;
                }
                case 175: {
                    seed = 136;
                    break;
                }
                case 176: {
                    seed = 89;
                    break;
                }
                case 177: {
                    seed = 102;
                    break;
                }
                case 178: {
                    seed = 215;
                    break;
                }
                case 179: {
                    seed = 14;
                    break;
                }
                case 180: {
                    seed = 155;
                    break;
                }
                case 181: {
                    seed = 123;
                    break;
                }
                case 182: {
                    seed = 180;
                    break;
                }
                case 183: {
                    seed = 94;
                    break;
                }
                case 184: {
                    seed = 100;
                    break;
                }
                case 185: {
                    seed = 126;
                    break;
                }
                case 186: {
                    seed = 85;
                    break;
                }
                case 187: {
                    seed = 48;
                    break;
                }
                case 188: {
                    seed = 105;
                    break;
                }
                case 189: {
                    seed = 224;
                    break;
                }
                case 190: {
                    seed = 106;
                    break;
                }
                case 191: {
                    seed = 156;
                    break;
                }
                case 192: {
                    seed = 199;
                    break;
                }
                case 193: {
                    seed = 188;
                    break;
                }
                case 194: {
                    seed = 148;
                    break;
                }
                case 195: {
                    seed = 145;
                    break;
                }
                case 196: {
                    seed = 33;
                    break;
                }
                case 197: {
                    seed = 65;
                    break;
                }
                case 198: {
                    seed = 195;
                    break;
                }
                case 199: {
                    seed = 11;
                    break;
                }
                case 200: {
                    seed = 182;
                    break;
                }
                case 201: {
                    seed = 38;
                    break;
                }
                case 202: {
                    seed = 201;
                    break;
                }
                case 203: {
                    seed = 75;
                    break;
                }
                case 204: {
                    seed = 5;
                    break;
                }
                case 205: {
                    seed = 161;
                    break;
                }
                case 206: {
                    seed = 159;
                    break;
                }
                case 207: {
                    seed = 17;
                    break;
                }
                case 208: {
                    seed = 165;
                    break;
                }
                case 209: {
                    seed = 9;
                    break;
                }
                case 210: {
                    seed = 239;
                    break;
                }
                case 211: {
                    seed = 51;
                    break;
                }
                case 212: {
                    seed = 253;
                    break;
                }
                case 213: {
                    seed = 238;
                    break;
                }
                case 214: {
                    seed = 46;
                    break;
                }
                case 215: {
                    seed = 229;
                    break;
                }
                case 216: {
                    seed = 249;
                    break;
                }
                case 217: {
                    seed = 221;
                    break;
                }
                case 218: {
                    seed = 58;
                    break;
                }
                case 219: {
                    seed = 250;
                    break;
                }
                case 220: {
                    seed = 110;
                    break;
                }
                case 221: {
                    seed = 131;
                    break;
                }
                case 222: {
                    seed = 223;
                    break;
                }
                case 223: {
                    seed = 53;
                    break;
                }
                case 224: {
                    seed = 16;
                    break;
                }
                case 225: {
                    seed = 90;
                    break;
                }
                case 226: {
                    seed = 36;
                    break;
                }
                case 227: {
                    seed = 203;
                    break;
                }
                case 228: {
                    seed = 140;
                    break;
                }
                case 229: {
                    seed = 88;
                    break;
                }
                case 230: {
                    seed = 245;
                    break;
                }
                case 231: {
                    seed = 122;
                    break;
                }
                case 232: {
                    seed = 6;
                    break;
                }
                case 233: {
                    seed = 150;
                    break;
                }
                case 234: {
                    seed = 74;
                    break;
                }
                case 235: {
                    seed = 171;
                    break;
                }
                case 236: {
                    seed = 10;
                    break;
                }
                case 237: {
                    seed = 230;
                    break;
                }
                case 238: {
                    seed = 209;
                    break;
                }
                case 239: {
                    seed = 227;
                    break;
                }
                case 240: {
                    seed = 248;
                    break;
                }
                case 241: {
                    seed = 162;
                    break;
                }
                case 242: {
                    seed = 1;
                    break;
                }
                case 243: {
                    seed = 220;
                    break;
                }
                case 244: {
                    seed = 21;
                    break;
                }
                case 245: {
                    seed = 124;
                    break;
                }
                case 246: {
                    seed = 202;
                    break;
                }
                case 247: {
                    seed = 63;
                    break;
                }
                case 248: {
                    seed = 193;
                    break;
                }
                case 249: {
                    seed = 197;
                    break;
                }
                case 250: {
                    seed = 173;
                    break;
                }
                case 251: {
                    seed = 79;
                    break;
                }
                case 252: {
                    seed = 49;
                    break;
                }
                case 253: {
                    seed = 13;
                    break;
                }
                case 254: {
                    seed = 177;
                    break;
                }
            }
            int evenKey = (key & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < charArray.length; i++) {
                final char c = charArray[i];
                if (i % 2 == 0) {
                    charArray[i] = (char)(c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                }
                else {
                    charArray[i] = (char)(c ^ oddKey);
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ charArray[i]) & 0xFF;
                }
            }
            AdConfig.decodeCache[slot] = new String(charArray).intern();
        }
        return AdConfig.decodeCache[slot];
    }

    static ConfigPair loadConfig(final Activity activity) {
        return loadExitConfig(activity);
    }

    private static JSONObject buildDefaultConfig(final Context context) {
        if (!context.getSharedPreferences(decodeString(-27778, -2063), Context.MODE_PRIVATE).getString(decodeString(-27878, 20594), "").equalsIgnoreCase("")) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27781, 13192), Context.MODE_PRIVATE);
            final String primary = sharedPreferences.getString(decodeString(-27878, 20594), "");
            final String secondary = sharedPreferences.getString(decodeString(-27894, 18618), "");
            final int interval = sharedPreferences.getInt(decodeString(-27866, 5078), 1);
            final int count = sharedPreferences.getInt(decodeString(-27879, 25641), 1);
            final int imprNum = sharedPreferences.getInt(decodeString(-27856, 24642), 0);
            final int day = sharedPreferences.getInt(decodeString(-27872, -18230), 0);
            final int spacing = sharedPreferences.getInt(decodeString(-27868, 13619), 0);
            final int delay = sharedPreferences.getInt(decodeString(-27882, -4968), 0);
            try {
                return new JSONObject().put(decodeString(-27878, 20594), primary).put(decodeString(-27894, 18618), secondary)
                        .put(decodeString(-27866, 5078), interval).put(decodeString(-27879, 25641), count)
                        .put(decodeString(-27893, -32526),
                        new JSONObject()
                        .put(decodeString(-27853, 11633),
                        new JSONObject().put(decodeString(-27868, 13619), spacing).put(decodeString(-27882, -4968), delay)
                        .put(decodeString(-27856, 24642), imprNum).put(decodeString(-27872, -18230), day)));
            }
            catch (JSONException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    // Builds a config from the stored default ads for the given ad type.
    private static JSONObject buildConfigFor(final String adType, final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(!context.getSharedPreferences(decodeString(-27849, -32684) + adType, Context.MODE_PRIVATE)
                .getString(decodeString(-27878, 20594), "").equalsIgnoreCase("")
                ? decodeString(-27849, -32684) + adType : decodeString(-27873, -17682), Context.MODE_PRIVATE);
        final String primary = sharedPreferences.getString(decodeString(-27878, 20594), "");
        final String secondary = sharedPreferences.getString(decodeString(-27894, 18618), "");
        final int interval = sharedPreferences.getInt(decodeString(-27866, 5078), 1);
        final int count = sharedPreferences.getInt(decodeString(-27879, 25641), 1);
        final int imprNum = sharedPreferences.getInt(decodeString(-27856, 24642), 0);
        final int day = sharedPreferences.getInt(decodeString(-27872, -18230), 0);
        final int spacing = sharedPreferences.getInt(decodeString(-27868, 13619), 0);
        final int delay = sharedPreferences.getInt(decodeString(-27882, -4968), 0);
        final JSONObject config = new JSONObject();
        try {
            config.put(adType,
                    new JSONObject().put(decodeString(-27878, 20594), primary).put(decodeString(-27894, 18618), secondary)
                    .put(decodeString(-27866, 5078), interval).put(decodeString(-27879, 25641), count)
                    .put(decodeString(-27896, 23609),
                    new JSONObject()
                    .put(decodeString(-27853, 11633),
                    new JSONObject().put(decodeString(-27868, 13619), spacing).put(decodeString(-27882, -4968), delay)
                    .put(decodeString(-27856, 24642), imprNum).put(decodeString(-27872, -18230), day))));
            if (!context.getSharedPreferences(decodeString(-27781, 13192), Context.MODE_PRIVATE).getString(decodeString(-27878, 20594), "").equalsIgnoreCase("")) {
                config.put(decodeString(-27853, 11633), buildDefaultConfig(context));
            }
            return config;
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return config;
        }
    }

    public static void postToUiThread(final Activity activity, final String text) {
        activity.runOnUiThread(new UiShowTask(activity, text));
    }

    static void showOverlayBanner(final Context context, final int position) {
        showBannerInternal(context, position);
    }

    public static void loadInterstitial(final String network, final String adUnitId, final Context context) {
        if (!TextUtils.isEmpty(network)) {
            if (network.equalsIgnoreCase(AdKeys.getKey(AdKeys.NETWORK_ADMOB))) {
                if (TextUtils.isEmpty(adUnitId)) {
                    return;
                }
                final InterstitialAd interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(adUnitId);
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new InterstitialListener(interstitialAd));
                return;
            }
            if (network.equalsIgnoreCase(AdKeys.getKey(AdKeys.NETWORK_THIRD))) {
                if (TextUtils.isEmpty(adUnitId)) {
                    return;
                }
            }
            else if (network.equalsIgnoreCase(AdKeys.getKey(AdKeys.NETWORK_FACEBOOK)) && !TextUtils.isEmpty(adUnitId)) {
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, adUnitId);
                interstitialAd.setAdListener(new FacebookInterstitialListener(interstitialAd));
                interstitialAd.loadAd();
            }
        }
    }

    // True on the threshold-th request and on every interval-th request after it.
    private static boolean shouldShowAd(final String adType, final int threshold, final int interval, final Context context) {
        if (threshold == 0) {
            return false;
        }
        if (interval == 0) {
            return false;
        }
        final int shownCount = context.getSharedPreferences(decodeString(-27858, -19474), Context.MODE_PRIVATE).getInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + adType, 0);
        return shownCount >= threshold && (shownCount == threshold || (shownCount - threshold) % interval == 0);
    }

    public static void addTest(final String testDevice) {
        AdSettings.addTestDevice(testDevice);
    }

    public static String getAppList(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONArray jsonArray;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27788, -21388), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has(decodeString(-27844, 21711))) {
                    jsonArray = jsonObject.getJSONArray(decodeString(-27869, -14947));
                }
                else {
                    jsonArray = null;
                }
            }
            else {
                jsonArray = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            jsonArray = null;
        }
        if (jsonArray == null) {
            OverlayManager.logDebug(decodeString(-27885, 12459));
            return decodeString(-27843, 24971);
        }
        return jsonArray.toString();
    }

    private static ConfigPair loadExitConfig(final Activity activity) {
        String primaryId = "";
        String secondaryId = "";
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
            else {
                config = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            config = null;
        }
        if (config == null) {
            OverlayManager.logDebug(decodeString(-27808, 18920));
            return new ConfigPair("", "");
        }
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (config.get(key) instanceof JSONObject) {
                    final JSONObject entry = (JSONObject) config.get(key);
                    if (key.equalsIgnoreCase(decodeString(-27903, 19345))) {
                        primaryId = JsonOptions.optString(entry, AdKeys.getKey(AdKeys.KEY_PRIMARY), "");
                        secondaryId = JsonOptions.optString(entry, AdKeys.getKey(AdKeys.KEY_SECONDARY), "");
                    }
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        if (!TextUtils.isEmpty(primaryId) && !TextUtils.isEmpty(secondaryId)) {
            return new ConfigPair(secondaryId, primaryId);
        }
        OverlayManager.logDebug(decodeString(-27863, 3737));
        return new ConfigPair("", "");
    }

    private static void showBannerInternal(final Context context, final int position) {
        if (context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27871, 9191), false)) {
            OverlayManager.logDebug(decodeString(-27785, 27048));
            return;
        }
        OverlayManager.logDebug(decodeString(-27847, 16985));
        String primaryId = "";
        String secondaryId = "";
        final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
            else {
                config = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            config = null;
        }
        if (config == null) {
            OverlayManager.logDebug(decodeString(-27895, -30482));
            return;
        }
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (config.get(key) instanceof JSONObject) {
                    final JSONObject entry = (JSONObject) config.get(key);
                    if (key.equalsIgnoreCase(decodeString(-27787, 22985))) {
                        primaryId = JsonOptions.optString(entry, AdKeys.getKey(AdKeys.KEY_PRIMARY), "");
                        secondaryId = JsonOptions.optString(entry, AdKeys.getKey(AdKeys.KEY_SECONDARY), "");
                    }
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        if (!TextUtils.isEmpty(primaryId) && !TextUtils.isEmpty(secondaryId)) {
            System.out.println(decodeString(-27792, 31039) + primaryId + decodeString(-27783, -29203) + secondaryId);
            final int slot = position % 6;
            int gravity;
            switch (slot) {
                default: {
                    gravity = 49;
                    break;
                }
                case 0: {
                    gravity = 51;
                    break;
                }
                case 2: {
                    gravity = 53;
                    break;
                }
                case 3: {
                    gravity = 85;
                    break;
                }
                case 4: {
                    gravity = 81;
                    break;
                }
                case 5: {
                    gravity = 83;
                    break;
                }
            }
            final WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(-27789, 742));
            WindowManager.LayoutParams layoutParams;
            if (Constants.initialized) {
                layoutParams = new WindowManager.LayoutParams(-2, -2, 1000, 520, -3);
            }
            else {
                layoutParams = new WindowManager.LayoutParams(-2, -2, 1003, 520, -3);
            }
            layoutParams.gravity = gravity;
            try {
                new Handler(Looper.getMainLooper()).post(new BannerShowTask(context, windowManager, primaryId, secondaryId, layoutParams));
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
            return;
        }
        OverlayManager.logDebug(decodeString(-27904, 5400));
    }

    public static void validateConfig(final Activity activity) {
        final String json = new String(Base64.decode(activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
        try {
            if (JsonOptions.isJsonObject(json)) {
                if (TextUtils.isEmpty(JsonOptions.optString(new JSONObject(json).getJSONObject(AdKeys.getKey(AdKeys.KEY_SETTINGS)), AdKeys.getKey(AdKeys.KEY_SECONDARY), ""))) {}
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getMoreApp(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (!JsonOptions.isJsonObject(json)) {
                return decodeString(-27875, -21969);
            }
            final JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.has(decodeString(-27902, -27666))) {
                return decodeString(-27875, -21969);
            }
            final JSONArray jsonArray = jsonObject.getJSONArray(decodeString(-27899, 28892));
            final JSONArray result = new JSONArray();
            final String apps = new String(Base64.decode(context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getString(decodeString(-27780, -208), ""), Base64.CRLF));
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject appObject = new JSONObject(apps);
                if (appObject.has(jsonArray.getString(i)) && appObject.getJSONObject(jsonArray.getString(i)).getInt(decodeString(-27842, -15286)) == 1) {
                    result.put(result.length(), appObject.getJSONObject(jsonArray.getString(i)));
                }
            }
            return result.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return decodeString(-27875, -21969);
    }

    public static void hideBanner(final Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(-27791, -30932));
        try {
            new Handler(Looper.getMainLooper()).post(new HideBannerTask(windowManager));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isExitAdLoaded() {
        return AdConfig.exitAdView != null;
    }

    public static void loadAds(final Activity activity) {
        final int mode = OverlayManager.mode;
        OverlayManager.logDebug(decodeString(-27900, -11476) + decodeString(-27855, -15398));
        if (activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
            else {
                config = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(decodeString(-27855, -15398), decodeString(-27862, 10218));
            }
            config = null;
        }
        if (config == null) {
            config = buildConfigFor(decodeString(-27855, -15398), activity);
        }
        JSONObject typeConfig = null;
        JSONObject networkConfig = null;
        int found = 0;
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (!(config.get(key) instanceof JSONObject)) {
                    continue;
                }
                final JSONObject entry = (JSONObject) config.get(key);
                if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                    AdConfig.networkFound = true;
                }
                if (key.equalsIgnoreCase(decodeString(-27855, -15398))) {
                    typeConfig = entry;
                    entry.put(AdKeys.getKey(AdKeys.NAME_KEY), key);
                    found = 1;
                }
                else if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                    networkConfig = entry;
                    if (mode != 0) {
                        typeConfig = entry;
                        entry.put(AdKeys.getKey(AdKeys.NAME_KEY), key);
                        found = 1;
                    }
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(decodeString(-27855, -15398), decodeString(-27850, -10074));
            }
        }
        if (found == 0 && AdConfig.listener != null) {
            AdConfig.listener.onError(decodeString(-27855, -15398), decodeString(-27857, -24662) + decodeString(-27855, -15398) + decodeString(-27876, -29005));
        }
        final int requestCount = 1 + sharedPreferences.getInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + decodeString(-27855, -15398), 0);
        sharedPreferences.edit().putInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + decodeString(-27855, -15398), requestCount).commit();
        for (int i = 0; i < AdConfig.adList.size(); i++) {
            final AdHolder adHolder = AdConfig.adList.get(i);
            if (!adHolder.getAdType().equalsIgnoreCase(decodeString(-27855, -15398))) {
                continue;
            }
            adHolder.getLoader().configure(typeConfig, activity, false);
            adHolder.getLoader().setConfig(networkConfig);
            AdLoader.setListener(AdConfig.listener);
            if (!TextUtils.isEmpty(adHolder.getLoader().getPrimaryId()) && !TextUtils.isEmpty(adHolder.getLoader().getSecondaryId())) {
                adHolder.getLoader().setOnce(false);
                final int storedTime = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getInt(decodeString(-27870, -13643) + decodeString(-27855, -15398), 0);
                // Reloads when more than 1800 seconds passed since the stored time or the loader is not ready.
                if ((int) (System.currentTimeMillis() / 1000L) - storedTime > 1800 || !adHolder.getLoader().isReady()) {
                    adHolder.getLoader().loadAds(activity);
                    OverlayManager.logDebug(decodeString(-27846, 10724));
                    if (mode == 0) {
                        return;
                    }
                }
                OverlayManager.logDebug(decodeString(-27897, -25852) + decodeString(-27855, -15398) + decodeString(-27889, 11882)
                        + (-1800 + ((int) (System.currentTimeMillis() / 1000L) - storedTime)) + decodeString(-27892, 23551)
                        + adHolder.getLoader().isReady());
                if (mode != 0) {
                    continue;
                }
                return;
            }
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adHolder.getLoader().getName(), decodeString(-27881, -3474) + adHolder.getLoader().getName());
            }
            return;
        }
        final AdLoader loader = new AdLoader(typeConfig, activity, AdConfig.listener);
        loader.setConfig(networkConfig);
        loader.setName(decodeString(-27855, -15398));
        if (!TextUtils.isEmpty(loader.getPrimaryId()) && !TextUtils.isEmpty(loader.getSecondaryId())) {
            loader.loadAds(activity);
        }
        else if (AdConfig.listener != null) {
            AdConfig.listener.onError(loader.getName(), decodeString(-27881, -3474) + loader.getName());
        }
        AdConfig.adList.add(new AdHolder(loader, decodeString(-27855, -15398)));
    }

    public static void loadAds(final String adType, final Activity activity) {
        final boolean disabled = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false);
        OverlayManager.logDebug(decodeString(-27884, -3912) + adType + disabled);
        if (disabled) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
            else {
                config = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adType, decodeString(-27862, 10218));
            }
            config = null;
        }
        if (config == null) {
            config = buildConfigFor(adType, activity);
        }
        JSONObject typeConfig = null;
        JSONObject networkConfig = null;
        int found = 0;
        int threshold = 0;
        int interval = 0;
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (!(config.get(key) instanceof JSONObject)) {
                    continue;
                }
                final JSONObject entry = (JSONObject) config.get(key);
                if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                    AdConfig.networkFound = true;
                }
                if (!key.equalsIgnoreCase(adType)) {
                    if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                        networkConfig = entry;
                    }
                    continue;
                }
                threshold = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_COUNT), 1);
                interval = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_INTERVAL), 1);
                typeConfig = entry;
                entry.put(AdKeys.getKey(AdKeys.NAME_KEY), key);
                found = 1;
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adType, decodeString(-27850, -10074));
            }
        }
        if (found == 0 && AdConfig.listener != null) {
            AdConfig.listener.onError(adType, decodeString(-27777, -27234) + adType + decodeString(-27877, -12241));
        }
        final int requestCount = 1 + sharedPreferences.getInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + adType, 0);
        sharedPreferences.edit().putInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + adType, requestCount).commit();
        if (shouldShowAd(adType, threshold, interval, activity)) {
            for (int i = 0; i < AdConfig.adList.size(); i++) {
                final AdHolder adHolder = AdConfig.adList.get(i);
                if (!adHolder.getAdType().equalsIgnoreCase(adType)) {
                    continue;
                }
                adHolder.getLoader().configure(typeConfig, activity, false);
                adHolder.getLoader().setConfig(networkConfig);
                AdLoader.setListener(AdConfig.listener);
                if (!TextUtils.isEmpty(adHolder.getLoader().getPrimaryId()) && !TextUtils.isEmpty(adHolder.getLoader().getSecondaryId())) {
                    adHolder.getLoader().setOnce(false);
                    adHolder.getLoader().loadAds(activity);
                    return;
                }
                if (AdConfig.listener != null) {
                    AdConfig.listener.onError(adHolder.getLoader().getName(), decodeString(-27881, -3474) + adHolder.getLoader().getName());
                }
                return;
            }
            final AdLoader loader = new AdLoader(typeConfig, activity, AdConfig.listener);
            loader.setConfig(networkConfig);
            loader.setName(adType);
            if (!TextUtils.isEmpty(loader.getPrimaryId()) && !TextUtils.isEmpty(loader.getSecondaryId())) {
                loader.loadAds(activity);
            }
            else if (AdConfig.listener != null) {
                AdConfig.listener.onError(loader.getName(), decodeString(-27881, -3474) + loader.getName());
            }
            AdConfig.adList.add(new AdHolder(loader, adType));
            return;
        }
        if (AdConfig.listener != null) {
            AdConfig.listener.onError(adType, decodeString(-27806, 5969) + adType);
        }
    }

    public static void loadAndShowAds(final String adType, final Activity activity) {
        OverlayManager.logDebug(decodeString(-27901, -20444) + adType);
        if (activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
            else {
                config = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adType, decodeString(-27862, 10218));
            }
            config = null;
        }
        if (config == null) {
            config = buildConfigFor(adType, activity);
            OverlayManager.logDebug(config.toString());
        }
        JSONObject typeConfig = null;
        JSONObject networkConfig = null;
        int found = 0;
        int threshold = 0;
        int interval = 0;
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (!(config.get(key) instanceof JSONObject)) {
                    continue;
                }
                final JSONObject entry = (JSONObject) config.get(key);
                if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                    AdConfig.networkFound = true;
                }
                if (!key.equalsIgnoreCase(adType)) {
                    if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                        networkConfig = entry;
                    }
                    continue;
                }
                threshold = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_COUNT), 1);
                interval = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_INTERVAL), 1);
                typeConfig = entry;
                entry.put(AdKeys.getKey(AdKeys.NAME_KEY), key);
                found = 1;
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adType, decodeString(-27850, -10074));
            }
        }
        if (found == 0 && AdConfig.listener != null) {
            AdConfig.listener.onError(adType, decodeString(-27777, -27234) + adType + decodeString(-27877, -12241));
        }
        final int requestCount = 1 + sharedPreferences.getInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + adType, 0);
        sharedPreferences.edit().putInt(AdKeys.getKey(AdKeys.COUNT_PREFIX) + adType, requestCount).commit();
        if (shouldShowAd(adType, threshold, interval, activity)) {
            final AdLoader loader = new AdLoader(typeConfig, activity, AdConfig.listener);
            loader.setConfig(networkConfig);
            loader.setName(adType);
            if (!TextUtils.isEmpty(loader.getPrimaryId()) && !TextUtils.isEmpty(loader.getSecondaryId())) {
                loader.setOnce(false);
                loader.showAds(activity);
                return;
            }
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(loader.getName(), decodeString(-27881, -3474) + loader.getName());
            }
            return;
        }
        if (AdConfig.listener != null) {
            AdConfig.listener.onError(adType, decodeString(-27841, 25285) + adType);
        }
    }

    public static void loadExitAds(final Activity activity) {
        if (activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        try {
            activity.runOnUiThread(new ExitLoadTask(activity));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setAdListener(final AdsListener listener) {
        AdConfig.listener = listener;
        AdLoader.setListener(AdConfig.listener);
    }

    public static void setDefaultAds(final Context context, final String defaultPrimary, final String defaultSecondary, final int defaultInterval, final int defaultCount, final int defaultImprNum, final int defaultDay, final int defaultSpacing, final int defaultDelay) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27782, 25777), Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(decodeString(-27878, 20594), defaultPrimary).commit();
        sharedPreferences.edit().putString(decodeString(-27894, 18618), defaultSecondary).commit();
        sharedPreferences.edit().putInt(decodeString(-27866, 5078), defaultInterval).commit();
        sharedPreferences.edit().putInt(decodeString(-27879, 25641), defaultCount).commit();
        sharedPreferences.edit().putInt(decodeString(-27856, 24642), defaultImprNum).commit();
        sharedPreferences.edit().putInt(decodeString(-27872, -18230), defaultDay).commit();
        sharedPreferences.edit().putInt(decodeString(-27868, 13619), defaultSpacing).commit();
        sharedPreferences.edit().putInt(decodeString(-27882, -4968), defaultDelay).commit();
    }

    public static void setDefaultAds(final Context context, final String adType, final String defaultPrimary, final String defaultSecondary, final int defaultInterval, final int defaultCount, final int defaultImprNum, final int defaultDay, final int defaultSpacing, final int defaultDelay) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27874, 28823) + adType, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(decodeString(-27898, -13223), defaultPrimary).commit();
        sharedPreferences.edit().putString(decodeString(-27861, -17868), defaultSecondary).commit();
        sharedPreferences.edit().putInt(decodeString(-27867, -1706), defaultInterval).commit();
        sharedPreferences.edit().putInt(decodeString(-27845, -28584), defaultCount).commit();
        sharedPreferences.edit().putInt(decodeString(-27848, 12771), defaultImprNum).commit();
        sharedPreferences.edit().putInt(decodeString(-27859, 32146), defaultDay).commit();
        sharedPreferences.edit().putInt(decodeString(-27864, 20942), defaultSpacing).commit();
        sharedPreferences.edit().putInt(decodeString(-27887, -29733), defaultDelay).commit();
    }

    public static void showAds(final Activity activity) {
        OverlayManager.logDebug(decodeString(-27779, 23757) + decodeString(-27880, -13655));
        if (activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject typeConfig = null;
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (!JsonOptions.isJsonObject(json)) {
                config = buildConfigFor(decodeString(-27855, -15398), activity);
            }
            else {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(decodeString(-27855, -15398), decodeString(-27851, 12954));
            }
            config = null;
        }
        int delay = 60;
        JSONObject networkConfig = null;
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (!(config.get(key) instanceof JSONObject)) {
                    continue;
                }
                final JSONObject entry = (JSONObject) config.get(key);
                if (!key.equalsIgnoreCase(decodeString(-27855, -15398))) {
                    if (key.equalsIgnoreCase(decodeString(-27890, 15506))) {
                        networkConfig = entry;
                    }
                    continue;
                }
                delay = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_INTERVAL), 60);
                typeConfig = entry;
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(decodeString(-27855, -15398), decodeString(-27805, -8511));
            }
        }
        final int lastShown = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getInt(decodeString(-27855, -15398), 0);
        if ((int) (System.currentTimeMillis() / 1000L) - lastShown >= delay) {
            for (int i = 0; i < AdConfig.adList.size(); i++) {
                final AdHolder adHolder = AdConfig.adList.get(i);
                if (adHolder.getAdType().equalsIgnoreCase(decodeString(-27855, -15398))) {
                    final AdLoader loader = adHolder.getLoader();
                    loader.setConfig(networkConfig);
                    if (!TextUtils.isEmpty(loader.getPrimaryId()) && !TextUtils.isEmpty(loader.getSecondaryId())) {
                        loader.setOnce(false);
                        loader.showAds(activity);
                        activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).edit().putInt(decodeString(-27855, -15398), (int) (System.currentTimeMillis() / 1000L)).commit();
                        return;
                    }
                    if (AdConfig.listener != null) {
                        AdConfig.listener.onError(loader.getName(), decodeString(-27881, -3474) + loader.getName());
                    }
                    return;
                }
            }
            final AdLoader loader = new AdLoader(typeConfig, activity, AdConfig.listener);
            loader.setConfig(networkConfig);
            loader.setName(decodeString(-27855, -15398));
            if (!TextUtils.isEmpty(loader.getPrimaryId()) && !TextUtils.isEmpty(loader.getSecondaryId())) {
                loader.showAds(activity);
                activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).edit().putInt(decodeString(-27855, -15398), (int) (System.currentTimeMillis() / 1000L)).commit();
            }
            else if (AdConfig.listener != null) {
                AdConfig.listener.onError(loader.getName(), decodeString(-27883, 6036) + loader.getName());
            }
            AdConfig.adList.add(new AdHolder(loader, decodeString(-27855, -15398)));
            return;
        }
        if (AdConfig.listener != null) {
            AdConfig.listener.onError(decodeString(-27855, -15398), decodeString(-27886, -29605) + (delay - ((int) (System.currentTimeMillis() / 1000L) - lastShown)));
        }
    }

    public static void showAds(final String adType, final Activity activity) {
        OverlayManager.logDebug(decodeString(-27891, 25755) + adType);
        if (activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        final SharedPreferences sharedPreferences = activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (!JsonOptions.isJsonObject(json)) {
                config = buildConfigFor(adType, activity);
            }
            else {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adType, decodeString(-27862, 10218));
            }
            config = null;
        }
        int threshold = 0;
        JSONObject networkConfig = null;
        int interval = 0;
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (!(config.get(key) instanceof JSONObject)) {
                    continue;
                }
                final JSONObject entry = (JSONObject) config.get(key);
                if (!key.equalsIgnoreCase(adType)) {
                    if (key.equalsIgnoreCase(decodeString(-27853, 11633))) {
                        networkConfig = entry;
                    }
                    continue;
                }
                threshold = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_COUNT), 1);
                interval = JsonOptions.optInt(entry, AdKeys.getKey(AdKeys.KEY_INTERVAL), 1);
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            if (AdConfig.listener != null) {
                AdConfig.listener.onError(adType, decodeString(-27850, -10074));
            }
        }
        if (shouldShowAd(adType, threshold, interval, activity)) {
            for (int i = 0; i < AdConfig.adList.size(); i++) {
                final AdHolder adHolder = AdConfig.adList.get(i);
                if (adHolder.getAdType().equalsIgnoreCase(adType)) {
                    final AdLoader loader = adHolder.getLoader();
                    loader.setConfig(networkConfig);
                    if (!TextUtils.isEmpty(loader.getPrimaryId()) && !TextUtils.isEmpty(loader.getSecondaryId())) {
                        loader.setOnce(false);
                        loader.showAds(activity);
                        continue;
                    }
                    if (AdConfig.listener != null) {
                        AdConfig.listener.onError(loader.getName(), decodeString(-27881, -3474) + loader.getName());
                    }
                }
            }
        }
    }

    public static void showBanner(final Context context, final int position) {
        if (context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
            OverlayManager.logDebug(decodeString(-27790, -877));
            return;
        }
        String primaryId = "";
        String secondaryId = "";
        final SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE);
        JSONObject config;
        try {
            final String json = new String(Base64.decode(sharedPreferences.getString(decodeString(-27784, 12336), "").getBytes(), Base64.CRLF));
            if (JsonOptions.isJsonObject(json)) {
                final JSONObject root = new JSONObject(json);
                if (root.has(AdKeys.getKey(AdKeys.CONFIG_KEY))) {
                    config = (JSONObject) root.get(AdKeys.getKey(AdKeys.CONFIG_KEY));
                }
                else {
                    config = null;
                }
            }
            else {
                config = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            config = null;
        }
        if (config == null) {
            OverlayManager.logDebug(decodeString(-27808, 18920));
            return;
        }
        try {
            final Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (config.get(key) instanceof JSONObject) {
                    final JSONObject entry = (JSONObject) config.get(key);
                    if (key.equalsIgnoreCase(decodeString(-27888, 9851))) {
                        primaryId = JsonOptions.optString(entry, AdKeys.getKey(AdKeys.KEY_PRIMARY), "");
                        secondaryId = JsonOptions.optString(entry, AdKeys.getKey(AdKeys.KEY_SECONDARY), "");
                    }
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        if (!TextUtils.isEmpty(primaryId) && !TextUtils.isEmpty(secondaryId)) {
            System.out.println(decodeString(-27786, -7759) + primaryId + decodeString(-27865, -26135) + secondaryId);
            final int slot = position % 6;
            int gravity;
            switch (slot) {
                default: {
                    gravity = 49;
                    break;
                }
                case 0: {
                    gravity = 51;
                    break;
                }
                case 2: {
                    gravity = 53;
                    break;
                }
                case 3: {
                    gravity = 85;
                    break;
                }
                case 4: {
                    gravity = 81;
                    break;
                }
                case 5: {
                    gravity = 83;
                    break;
                }
            }
            final WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(-27791, -30932));
            WindowManager.LayoutParams layoutParams;
            if (Constants.initialized) {
                layoutParams = new WindowManager.LayoutParams(-2, -2, 1000, 520, -3);
            }
            else {
                layoutParams = new WindowManager.LayoutParams(-2, -2, 1003, 520, -3);
            }
            layoutParams.gravity = gravity;
            try {
                new Handler(Looper.getMainLooper()).post(new BannerTask(context, windowManager, primaryId, secondaryId, layoutParams, position));
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
            return;
        }
        OverlayManager.logDebug(decodeString(-27852, 27297));
    }

    public static void showExitAds(final Activity activity) {
        try {
            if (activity.getSharedPreferences(decodeString(-27860, -25616), Context.MODE_PRIVATE).getBoolean(decodeString(-27854, 23172), false)) {
                OverlayManager.logDebug(decodeString(-27790, -877));
                return;
            }
            final String secondaryId = loadExitConfig(activity).getFirst();
            activity.runOnUiThread(new ExitShowTask(activity, loadExitConfig(activity).getSecond(), secondaryId));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
