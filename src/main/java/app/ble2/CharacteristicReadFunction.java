package app.ble2;

import com.polidea.rxandroidble2.RxBleConnection;

import id.BleUuids;

import io.reactivex.functions.Function;

/**
 * A function that reads the name characteristic from the given {@link
 * com.polidea.rxandroidble2.RxBleConnection}.
 */
public final class CharacteristicReadFunction implements Function<Object, Object> {

    public final static CharacteristicReadFunction INSTANCE = new CharacteristicReadFunction();

    @Override
    public final Object apply(Object object) {
        // The argument must be an RxBleConnection.
        RxBleConnection rxBleConnection = (RxBleConnection) object;
        // Reads the characteristic identified by BleUuids.characteristicNameUuid.
        return rxBleConnection.readCharacteristic(BleUuids.characteristicNameUuid);
    }
}
