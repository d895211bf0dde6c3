package hes

import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Keeps the user's own codes from the server in the local database. Kind 0 stores a fetched list
 * in place of the stored one and marks the list as fresh; kind 2 stores a newly created code and
 * passes it on.
 */
class ResultMapper(
    @JvmField val repository: HesRepository,
    @JvmField val kind: Int
) : Consumer<List<CymeTra>>, Function<CymeTra, CymeTra> {

    override fun accept(codes: List<CymeTra>) {
        val dao = repository.database.getCymeTraDao()
        dao.deleteAll()
        dao.insertCodes(codes)
        repository.preferences.setCymeTraListUpdateDate(System.currentTimeMillis())
    }

    override fun apply(code: CymeTra): CymeTra {
        repository.database.getCymeTraDao().insertCode(code)
        return code
    }
}
