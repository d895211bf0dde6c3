package app.ble;

import android.os.ParcelUuid;

import bleshadow.javax.inject.Inject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.UUID;

@Deprecated

/**
 * Utility functions for managing UUIDs which uses {@link ParcelUuid}.
 */
public class ParcelUuids {

    /**
     * Shorter UUIDs are added into bits 32-63 of this base.
     */
    public static final ParcelUuid BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    @Inject
    public ParcelUuids() {
    }

    /**
     * Parse UUIDs.
     *
     * @param advertisedData The uuid array to parse.
     * @param uuidSize       Length of each uuid.
     * @param uuids          All the parsed UUIDs will be put into this collection.
     * @return The offset right after the parsed data.
     */
    public static int parseUuids(byte[] advertisedData, int dataOffset, int dataLength, int uuidSize, List<ParcelUuid> uuids) {
        // Consumes uuidSize bytes per step. For example, dataLength 4 with uuidSize 2 adds two
        // UUIDs and returns dataOffset + 4. A zero length adds nothing and returns dataOffset.
        int consumedBytes = 0;
        while (consumedBytes < dataLength) {
            byte[] uuidBytes = copyBytes(advertisedData, dataOffset + consumedBytes, uuidSize);
            ParcelUuid uuid = uuidFromBytes(uuidBytes);
            uuids.add(uuid);
            consumedBytes += uuidSize;
        }
        return dataOffset + consumedBytes;
    }

    public static byte[] copyBytes(byte[] basic, int dataOffset, int uuidSize) {
        byte[] mem = new byte[uuidSize];
        System.arraycopy(basic, dataOffset, mem, 0, uuidSize);
        return mem;
    }

    /**
     * Convert a 16 bit, 32 bit or 128 bit UUID to a 128 bit UUID.
     *
     * @param uuidBytes uuids to convert
     * @throws IllegalArgumentException Invalid UUID is provided.
     */
    public static ParcelUuid uuidFromBytes(byte[] uuidBytes) {
        // Only 2, 4 or 16 byte inputs are accepted. Any other length throws before conversion.
        int length = uuidBytes.length;
        if (length != 2 && length != 4 && length != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }

        if (length == 16) {
            // Bytes arrive little-endian, so bytes 8-15 form the high half and bytes 0-7 the low
            // half.
            ByteBuffer data = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            long mostSignificantBit = data.getLong(8);
            long leastSignificantBit = data.getLong(0);
            return new ParcelUuid(new UUID(mostSignificantBit, leastSignificantBit));
        }

        long shortUUID = 0;
        if (length == 2) {
            // Little-endian: the bytes {0x0D, 0x18} give 0x180D.
            shortUUID = (long) (uuidBytes[0] & 0xFF) + (long) ((uuidBytes[1] & 0xFF) << 8);
        } else {
            shortUUID = (long) (uuidBytes[0] & 0xFF) + (long) ((uuidBytes[1] & 0xFF) << 8) + (long) ((uuidBytes[2] & 0xFF) << 16) + (long) ((uuidBytes[3] & 0xFF) << 24);
        }
        // Example: 0x180D shifted by 32 gives most-significant bits 0x0000180D00001000, i.e.
        // 0000180d-0000-1000-8000-00805f9b34fb.
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUUID << 32);
        long lsb = BASE_UUID.getUuid().getLeastSignificantBits();
        return new ParcelUuid(new UUID(msb, lsb));
    }
}
