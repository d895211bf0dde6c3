/*
 * Keeps the latest wristband values (temperature and its time, device status, battery, history and
 * alarm threshold) in one shared set of LiveData holders. Writers set the underscored mutable
 * fields, and observers read the same objects through the LiveData getters. The first getInstance
 * call creates the only instance.
 */
package com.caldetra.guvenlekal.data.model.wristband

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.time.LocalTime
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class TemperatureRepository private constructor(
    private val context: Context,
    private val executor: Executor
)
{
    val _lastTemperatureValue:MutableLiveData<Double> = MutableLiveData()
    val _lastTemperatureTime:MutableLiveData<LocalTime> = MutableLiveData()
    val _deviceStatus:MutableLiveData<DeviceStatus> = MutableLiveData(DeviceStatus())
    val _deviceBattery:MutableLiveData<Int> = MutableLiveData()
    val _historyTemperature:MutableLiveData<TemperatureData> = MutableLiveData()

    /**
     * Starts as an empty LinkedList rather than null, so observers can read it before any history
     * arrives.
     */
    val _historyQueue: MutableLiveData<Queue<TemperatureData>> = MutableLiveData(
        LinkedList())

    /**
     * The alarm threshold begins at 37.8 until a new value is set.
     */
    val _alarmTemperatureValue: MutableLiveData<Double> = MutableLiveData(37.8)

    val alarmTemperatureValue: LiveData<Double>
        get() = _alarmTemperatureValue
    val deviceBattery: LiveData<Int>
        get() = _deviceBattery
    val deviceStatus: LiveData<DeviceStatus>
        get() = _deviceStatus
    val historyQueue:LiveData<Queue<TemperatureData>>
        get() = _historyQueue
    val historyTemperature:LiveData<TemperatureData>
        get() = _historyTemperature
    val lastTemperatureTime: LiveData<LocalTime>
        get() = _lastTemperatureTime
    val lastTemperatureValue:LiveData<Double>
        get() = _lastTemperatureValue


    companion object {

        @Volatile
        private var INSTANCE:TemperatureRepository? = null

        fun getInstance(context:Context,executor: ExecutorService) : TemperatureRepository {
            // Checks without the lock and then again inside it, so racing first calls create one
            // instance and later calls ignore their arguments.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TemperatureRepository(context,executor).also { INSTANCE = it}
            }
        }
    }
}
