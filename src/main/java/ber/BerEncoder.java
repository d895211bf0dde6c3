/*
 * Builds BER-style byte encodings with static methods that keep no state. encodeLength emits
 * length octets in short or long form. encodeInteger writes an int big-endian, in as many bytes as
 * its base-256 logarithm gives, and then ORs flag bits into the first byte. encodeTlv passes the
 * tag and value to a scuba TLVOutputStream. isPrimitive reads bit 0x20 of the highest non-zero
 * byte, as in a BER identifier, and encodeInteger calls it to decide one of those flag bits.
 */
package ber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BerEncoder
{
	/** Logger. */
	public static final Logger LOGGER = Logger.getLogger("net.sf.scuba");

	/**
	 * Encodes a value of the length field.
	 * @param number the number of bytes
	 * @return the encoded length octets
	 */
	public static byte[] encodeLength(int number)
	{
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		// Values below 128 fit one byte, so 127 gives 0x7F. Larger values get a count byte 0x80|n
		// followed by n big-endian bytes, so 300 gives 0x82 0x01 0x2C.
		if(number < 128)
		{
			// Short form
			bOut.write(number);
		}
		else
		{
			// Long form
			int byteCount = 0;
			for(int v = number; v > 0; v /= 256)
				byteCount++;
			bOut.write(0x80 | byteCount);
			for(int i = 0; i < byteCount; i++)
			{
				int shiftBits = (byteCount - i - 1) * 8;
				int mask = 0xFF << shiftBits;
				int b = (number & mask) >> shiftBits;
				bOut.write(b);
			}
		}
		return bOut.toByteArray();
	}

	public static byte[] encodeInteger(int number)
	{
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		// The byte count comes from the base-256 logarithm: for 300 the ratio is about 1.03, so 2
		// bytes are written, 0x01 0x2C.
		int byteCount = (int)(Math.log(number) / Math.log(256)) + 1;
		for(int i = 0; i < byteCount; i++)
		{
			int shiftBits = (byteCount - i - 1) * 8;
			int mask = 0xFF << shiftBits;
			int b = (number & mask) >> shiftBits;
			bOut.write(b);
		}
		byte[] result = bOut.toByteArray();
		// Scans from the top byte down to the highest non-zero byte of number. Its top two bits,
		// and its 0x20 bit through isPrimitive, are then ORed into result[0]; for 300 that byte is
		// 0x01, so the result stays 0x01 0x2C.
		int i = 3;
		while(i >= 0)
		{
			int shiftBits = i * 8;
			int mask = 0xFF << shiftBits;
			int b = (number & mask) >> shiftBits;
			if(b != 0) {
				break;
			}
			i--;
		}
		int b = (number & (0xFF << (i * 8))) >> (i * 8) & 0xFF;
		// Copy the two top bits of the highest non-zero byte into the first output byte
		switch(b & 0xC0)
		{
			case 0x00:
				break;
			case 0x40:
				result[0] |= 0x40;
				break;
			case 0x80:
				result[0] |= 0x80;
				break;
			case 0xC0:
			default:
				result[0] |= 0xC0;
				break;
		}
		if(!isPrimitive(number))
		{
			result[0] |= 0x20;
		}
		return result;
	}

	public static int integerSize(int number)
	{
		return encodeInteger(number).length;
	}

	public static byte[] encodeTlv(int tag, byte[] valueBytes)
	{
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		try {
			net.sf.scuba.tlv.TLVOutputStream out = new net.sf.scuba.tlv.TLVOutputStream(bOut);
			out.writeTag(tag);
			out.writeValue(valueBytes);
			out.flush();
			out.close();
		} catch(IOException ioe) {
			throw new IllegalStateException("Error writing stream", ioe);
		} finally {
			try {
				bOut.close();
			} catch(IOException ioe2) {
				LOGGER.log(Level.FINE, "Error closing stream", ioe2);
			}
		}
		return bOut.toByteArray();
	}

	public static boolean isPrimitive(int tag)
	{
		// Finds the highest non-zero byte of tag. For 0x7F61 it tests 0x7F, whose 0x20 bit is set,
		// so the tag is not primitive; for 0x5F1F it tests 0x5F, which is primitive.
		int i = 3;
		while(i >= 0)
		{
			int shiftBits = i * 8;
			int mask = 0xFF << shiftBits;
			int b = (tag & mask) >> shiftBits;
			if(b != 0x00) {
				break;
			}
			i--;
		}
		int b = (tag & (0xFF << (i * 8))) >> (i * 8) & 0xFF;
		return (b & 0x20) == 0x00;
	}
}
