package it.pelralix.core.models.st

interface STTipDao {

    fun insertAll(records: List<STTip>)

    fun insert(record: STTip)

    fun delete(record: STTip)

    /**
     * Reads and deletions are scoped to one appliance type.
     */
    fun getAll(appliance_type: String): List<STTip>

    fun deleteAll(appliance_type: String)
}
