package unnamed

/**
 * Read-only val, so switching mode needs a rebuild.
 */
object AppConfig {

    //--------------------------------------------
    //------------DEBUG MODE ON/OFF---------------
    //--------------------------------------------
    val debug = false
    /*
    * debug = false (release mode)
    * debug = true (debug mode)
    */
}
