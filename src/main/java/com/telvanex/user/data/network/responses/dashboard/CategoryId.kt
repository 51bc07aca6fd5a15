package com.telvanex.user.data.network.responses.dashboard

/**
 * The category object a dish carries; nothing reads its fields.
 */
class CategoryId
