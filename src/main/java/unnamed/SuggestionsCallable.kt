package unnamed

import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import java.util.concurrent.Callable

/**
 * Random maps from the database, without the one that is shown.
 */
class SuggestionsCallable(
    private val repository: DatabaseRepository,
    private val currentMapDataId: Long
) : Callable<List<MapData>> {
    override fun call(): List<MapData> =
        repository.mapDataDao.getRandom().filter { it.id != currentMapDataId }
}
