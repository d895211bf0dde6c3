package hes

import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Keeps the children's codes from the server in the local database. Kind 0 stores a fetched list
 * in place of the stored one and marks the list as fresh; kind 2 stores a newly created code and
 * passes it on.
 */
class ResultMapper2(
    @JvmField val repository: HesRepository,
    @JvmField val kind: Int
) : Consumer<List<CymeTraForChild>>, Function<CymeTraForChild, CymeTraForChild> {

    override fun accept(codes: List<CymeTraForChild>) {
        val dao = repository.database.getCymeTraDao()
        dao.deleteChildCodes()
        dao.insertChildCodes(codes)
        repository.preferences.setCymeTraForChildrenListUpdateDate(System.currentTimeMillis())
    }

    override fun apply(code: CymeTraForChild): CymeTraForChild {
        repository.database.getCymeTraDao().insertChildCode(code)
        return code
    }
}
