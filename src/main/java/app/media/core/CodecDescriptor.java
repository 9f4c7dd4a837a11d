/*
 * Holds a profile, level and codec string. parse skips two bytes, takes the profile from the top 7
 * bits of the next byte and a 6-bit level that spans that byte and the following one. It returns
 * null for profiles other than 4, 5, 7, 8 and 9. For example, bytes 0x0A and 0x30 give profile 5,
 * level 6 and the string dvhe.05.06.
 */
package app.media.core;

public final class CodecDescriptor {
    public final String codecString;
    public final int level;

    public final int profile;

    public CodecDescriptor(int i2, int i3, String str) {
        this.profile = i2;
        this.level = i3;
        this.codecString = str;
    }

    // Also used for shader attributes: name, index and location.
    public CodecDescriptor(String str, int i2, int i3) {
        this.codecString = str;
        this.profile = i2;
        this.level = i3;
    }

    public static final CodecDescriptor parse(androidx.media3.common.util.ParsableByteArray effectHolder) {
        effectHolder.skipBytes(2);
        int firstByte = effectHolder.readUnsignedByte();
        int i2 = firstByte >> 1;
        int i3 = ((firstByte & 1) << 5) | ((effectHolder.readUnsignedByte() >> 3) & 31);
        String str = i2 != 4 ? i2 != 5 ? i2 != 7 ? i2 != 8 ? i2 != 9 ? null : "avc3" : "hev1" : "dvhe" : "dvhe" : "dvhe";
        if (str == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(str).append(".0");
        builder.append(i2);
        builder.append(i3 >= 10 ? "." : ".0");
        builder.append(i3);
        return new CodecDescriptor(i2, i3, builder.toString());
    }
}
