package unnamed

//------------------------------------
//-----------LUCKY CONFIG CONSTANTS---------
//------------------------------------
object LuckyConfig
{

    //-----------COIN KEY--------------------
    val coinKey = "Lucky_Coin"

    //-----------EMAIL ADDRESS--------------------
    val emailAddressKey = "Lucky_Email_Address"

    //-----------EMAIL ADDRESS VALUE--------------------
    val emailAddressValueKey = "Lucky_Email_Address_Value"

    //-----------BONUS TASK TIME--------------------
    val bonusTaskTimeKey = "Lucky_Bonus_Task_Time"

    //-----------BONUS TASK TIME LEFT VALUE--------------------
    val bonusTaskTimeLeftKey = "Lucky_Bonus_Task_Time_Left_Value"

    //-----------GREAT VIDEO TIME--------------------
    val greatVideoTimeKey = "Lucky_Great_Video_Time"

    //-----------GREAT VIDEO TIME LEFT VALUE--------------------
    val greatVideoTimeLeftKey = "Lucky_Great_Video_Time_Left_Value"

    //-----------EARN LIMIT --------------------
    val earnLimit = 200

    //-----------EARN STEP--------------------
    val earnStep = 50

    //-----------SPIN TIME LEFT VALUE--------------------
    val spinTimeLeftKey = "Lucky_Spin_Time_Left_Value"

    //-----------SPIN TIME --------------------
    val spinTimeKey = "Lucky_Spin_Time"

    //-----------SPIN LEFT VALUE--------------------
    val spinLeftKey = "Lucky_Spin_Left_Value"

    //-----------FIRST NAME --------------------
    val firstNameKey = "Lucky_First_Name"

    //-----------LAST NAME--------------------
    val lastNameKey = "Lucky_Last_Name"

    //-----------COUNTRY--------------------
    val countryKey = "Lucky_Country"

    //-----------MOBILE NUMBER --------------------
    val mobileNumberKey = "Lucky_Mobile_Number"

    //-----------PROFILE VALUE --------------------
    val profileValueKey = "Lucky_Profile_Value"

    //-----------PROFILE INFO--------------------
    val profileInfoKey = "Lucky_Profile_Info"

    //-----------REFERRAL LIMIT --------------------
    val referralLimit = 100

    //-----------REFERRAL BONUS--------------------
    val referralBonus = 300

    //-----------REFERRAL CODE VALUE --------------------
    val referralCodeValueKey = "Lucky_Referral_Code_Value"

    //-----------CASH AMOUNT LABELS--------------------
    val cashAmountLabels = arrayOf("$25", "$30", "$40", "$50", "$75", "$100")

    //-----------CASH AMOUNT VALUES--------------------
    val cashAmountValues = arrayOf("25000", "30000", "40000", "50000", "75000", "100000")

}
