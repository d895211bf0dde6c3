/*
 * Reads bytes one bit at a time, most significant bit first. The bytes come from a
 * ByteArrayInputStream or from source, and the constructor picks which one by setting
 * useByteStream. readBit and readBits share currentByte, bitCount and nextByte, so calls to the
 * two methods can be mixed. After a 0xFF byte, the next byte gives only its low seven bits.
 */
package app.codec.bits;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BitReader {
    /**
     * Bits of currentByte not yet returned. It starts at zero, so the first read fetches a byte.
     */
    public int bitCount;
    public ByteArrayInputStream byteStream;
    public int currentByte;
    public int nextByte;
    public boolean useByteStream;
    public yh.a_2 source;

    public BitReader(yh.a_2 source) {
        this.source = source;
        useByteStream = false;
    }

    public BitReader(ByteArrayInputStream byteStream) {
        this.byteStream = byteStream;
        useByteStream = true;
    }

    public final int readBit() throws IOException {
        if (bitCount == 0) {
            if (currentByte != 255) {
                if (useByteStream) {
                    currentByte = byteStream.read();
                } else {
                    currentByte = ((jj2000.j2k.util.a_2) source).b();
                }
                bitCount = 8;
                // After a 0xFF byte the following byte is read ahead
                if (currentByte == 255) {
                    if (useByteStream) {
                        nextByte = byteStream.read();
                    } else {
                        nextByte = ((jj2000.j2k.util.a_2) source).b();
                    }
                }
            } else {
                // The byte after 0xFF only carries 7 bits
                currentByte = nextByte;
                // Example: the bytes 0xFF then 0x7F read as fifteen 1 bits, because the top bit of
                // 0x7F is skipped.
                bitCount = 7;
            }
        }
        bitCount--;
        // At the end of byteStream, read() gives -1, so every later bit comes back as 1.
        return (currentByte >> bitCount) & 1;
    }

    /**
     * Returns the next bitCount bits as one value, with the first bit highest. Counts up to 31 fit
     * the (1 << bitCount) - 1 mask.
     */
    public final int readBits(int bitCount) throws IOException {

        if (bitCount <= this.bitCount) {
            this.bitCount -= bitCount;
            int bits = (1 << bitCount) - 1;
            // Example: with currentByte 0xB4 and this.bitCount 8, a request for 3 bits leaves 5
            // and returns (0xB4 >> 5) & 7 = 5.
            return (currentByte >> this.bitCount) & bits;
        } else {
            int res = 0;
            while (true) {
                bitCount -= this.bitCount; // Compute remaining bits
                // The left operand is evaluated first, so res shifts by the number of bits left
                // before readBits drains them.
                res = res << this.bitCount | readBits(this.bitCount);
                // Refills the same way readBit does, including the 0xFF look-ahead and the
                // seven-bit byte after it.
                if (this.currentByte != 0xFF) {
                    if (this.useByteStream) this.currentByte = this.byteStream.read();
                    else this.currentByte = ((jj2000.j2k.util.a_2) this.source).b();
                    this.bitCount = 8;
                    if (this.currentByte == 0xFF) {
                        if (this.useByteStream) this.nextByte = this.byteStream.read();
                        else this.nextByte = ((jj2000.j2k.util.a_2) this.source).b();
                    }
                } else {
                    this.currentByte = this.nextByte;
                    this.bitCount = 7;
                }

                if (bitCount <= this.bitCount) break;
            }
            this.bitCount -= bitCount;
            int bits = (1 << bitCount) - 1;
            return res << bitCount | (this.currentByte >> this.bitCount) & bits;
        }
    }

}
