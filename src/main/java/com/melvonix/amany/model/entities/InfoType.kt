/*
 * Lists the kinds of informational content the app can show.
 */
package com.melvonix.amany.model.entities

enum class InfoType {
    SUBSCRIPTION_INFO,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    HELP
}
