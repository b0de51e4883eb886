/*
 * Recovers strings stored as Base64, optionally with extra characters inserted between two Base64
 * layers. Every decoder catches any exception, prints its stack trace and returns an empty string,
 * so malformed input never throws to the caller. The salted variants decode once, delete evenly
 * spaced characters whose count equals the salt length, and decode what remains again.
 */
package app.pay.bridge;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ScrambledStringDecoder {

    public static final String decodeBase64(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            Charset UTF_8 = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(UTF_8, "StandardCharsets.UTF_8");
            byte[] bytes = str.getBytes(UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            // Flag 0 is Base64.DEFAULT; input that is not valid Base64 throws
            // IllegalArgumentException, which is caught below.
            byte[] decode = Base64.decode(bytes, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "Base64.decode(\n         \u2026ULT\n                    )");
            // The decoded bytes are read as UTF-8; invalid sequences become replacement characters
            // instead of causing a failure.
            return new String(decode, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers cannot tell this failure result apart from a successfully decoded empty
            // string.
            return "";
        }
    }

    // Base64-decodes, drops one character per salt character at evenly spaced positions, then decodes again.
    public static final String decodeWithSalt(String str, String salt) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(salt, "salt");
        try {
            // If the inner decode fails it returns an empty string; with a non-empty salt,
            // deleteCharAt(0) then throws and this method also returns empty.
            String strDecodeBase64 = decodeBase64(str);
            StringBuilder sb = new StringBuilder(strDecodeBase64);
            // The step is the length left after removing one character per salt character, divided
            // by the salt length and rounded up. Example: a decoded length of 10 with a
            // 2-character salt gives ceil(8 / 2) = 4.
            int iCeil = (int) Math.ceil(((double) sb.length() - salt.length()) / salt.length());
            int length = salt.length();
            for (int i = 0; i < length; i++) {
                // Subtracting i makes up for the i earlier deletions, so the removed characters
                // sit at original positions 0, step, 2*step and so on. With step 4 and two salt
                // characters, original positions 0 and 4 are removed. An index past the end throws
                // and is caught, which gives an empty result.
                sb.deleteCharAt((i * iCeil) - i);
            }
            String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "builder.toString()");
            return decodeBase64(string);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Same scheme as decodeWithSalt, with a fixed built-in salt.
    public static final String decodeScrambled(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            String strDecodeBase64 = decodeBase64(str);
            StringBuilder sb = new StringBuilder(strDecodeBase64);
            double builderLength = sb.length();
            // 66 equals the length of the literal used for the loop count, so the step matches the
            // one decodeWithSalt computes with that literal as salt.
            double saltLength = 66;
            int iCeil = (int) Math.ceil((builderLength - saltLength) / saltLength);
            int length = "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS".length();
            for (int i = 0; i < length; i++) {
                sb.deleteCharAt((i * iCeil) - i);
            }
            String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "builder.toString()");
            return decodeBase64(string);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
