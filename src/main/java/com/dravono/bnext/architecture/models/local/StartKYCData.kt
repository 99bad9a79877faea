/*
 * Declares a class with no properties, members or constructor parameters.
 */
package com.dravono.bnext.architecture.models.local

class StartKYCData
