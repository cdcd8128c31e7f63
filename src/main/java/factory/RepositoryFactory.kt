/*
 * Each call builds a new repository, and with it a new DashboardApi.
 */
package factory

object RepositoryFactory {
    fun create(token: String, uid: String) = OfferwallRepository(token, uid)
}
