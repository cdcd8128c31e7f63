/*
 * The two screen states; ViewModelLazyInitializer starts kind 0 at Loading.
 */
package model

enum class OfferwallState { Loading, Loaded }
