/*
 * Declares a mapper class with no members except an empty companion object.
 */
package com.dravono.bnext.architecture.models.local.mappers

class AddressDataMapper {
    companion object
}
