/*
 * Pairs one add-on id with one topping id, both starting at zero.
 */
package com.telvanex.user.data.network.requests

class SingleSelection {
    var addOnId: Long = 0
    var toppingId: Long = 0

    constructor()

}
