package app.binding

import com.caldetra.guvenlekal.data.model.passport.VaccineStatusResult

class VaccineDoseComparator<T> : Comparator<VaccineStatusResult> {
    override fun compare(o1: VaccineStatusResult, o2: VaccineStatusResult): Int {
        // Sorts ascending by dose; compareValues puts a null dose first.
        return compareValues(o1.vaccineDose, o2.vaccineDose);
    }
}
