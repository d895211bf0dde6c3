/*
 * Orders vaccine statuses by ascending vaccineDose; compareValues ranks a null dose before any
 * other value.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.vaccine.VaccineStatus

class VaccineDoseComparator<T> : Comparator<VaccineStatus> {
    override fun compare(o1: VaccineStatus, o2: VaccineStatus): Int {
        return compareValues(o1.vaccineDose, o2.vaccineDose);
    }
}
