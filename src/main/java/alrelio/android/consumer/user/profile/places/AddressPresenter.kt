package alrelio.android.consumer.user.profile.places

import android.content.Context
import android.location.Address
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import alrelio.android.consumer.R
import alrelio.android.consumer.android.AlrelioApp
import alrelio.android.consumer.base.contract.BaseView
import alrelio.android.consumer.base.disposable.DisposableManager
import alrelio.android.consumer.data.LocalDataStore
import alrelio.android.consumer.data.api.AlrelioApi
import alrelio.android.consumer.data.models.AddressField
import alrelio.android.consumer.data.models.ConsumerAddress
import alrelio.android.consumer.data.models.CountryWrapper
import alrelio.android.consumer.insurance.InsuranceRestHandler
import alrelio.android.consumer.insurance.models.State
import alrelio.android.consumer.ownership.models.DeviceDetailField
import alrelio.android.consumer.util.AppPrefs
import alrelio.android.consumer.util.CommonUtils
import alrelio.android.consumer.util.JsonUtils
import alrelio.android.consumer.util.RequestHelper
import alrelio.android.consumer.webservice.WebServiceCallback
import alrelio.android.consumer.webservice.model.AlrelioResponse

class AddressPresenter(private val context: Context?, private val dataStore: LocalDataStore?) : WebServiceCallback {
    private var insuranceHandler: InsuranceRestHandler? = null
    private var baseView: BaseView? = null
    private var stateList: ArrayList<State>? = ArrayList()
    private var addressFieldList: ArrayList<AddressField>? = null
    private var apiService: AlrelioApi? = null
    private var disposables: DisposableManager? = null

    /**
     * State list loaded from data store or server
     *
     */
    val states: ArrayList<State>? get() = stateList

    /**
     * @return address fields
     */
    val fields: ArrayList<AddressField>? get() = addressFieldList

    init {
        if (CommonUtils.isAvailable(this.context)) {
            // The api service and disposable manager are set together or not at all. If either is
            // missing, both stay null and requests are made with null.
            if ((context?.applicationContext as AlrelioApp).component?.alrelioApi != null && (context?.applicationContext as AlrelioApp).component.disposableManager != null) {
                apiService = (context?.applicationContext as AlrelioApp).component.alrelioApi
                disposables = (context?.applicationContext as AlrelioApp).component.disposableManager
            }
        }
        // This holds whatever was last saved under "states", including the placeholder row added
        // on a fresh fetch.
        stateList = dataStore?.getList("states", State::class.java) as ArrayList<State>?
        loadAddressFields()
    }

    /**
     * Set insurance handler to make rest call
     *
     * @param handler Insurance handler
     */
    fun setInsuranceHandler(handler: InsuranceRestHandler?) {
        this.insuranceHandler = handler
    }

    /**
     * Set view for call backs
     *
     * @param view BaseView
     */
    fun setBaseView(view: BaseView?) {
        this.baseView = view
    }

    /**
     * Loads address fields from the stored country config
     */
    private fun loadAddressFields() {
        try {
            // Only the first country is consulted. A NullPointerException from the chained checks
            // is caught, leaving addressFieldList null.
            val countryWrapper = dataStore?.get("countryWrapper", CountryWrapper::class.java)
            if (countryWrapper != null && countryWrapper.countries != null && countryWrapper.countries?.isNotEmpty()!!
                    && countryWrapper.countries?.get(0) != null && countryWrapper.countries?.get(0)?.countryConfig != null
                    && countryWrapper.countries?.get(0)?.countryConfig?.addressFields != null
                    && countryWrapper.countries?.get(0)?.countryConfig?.addressFields !!
                    .isNotEmpty()) {
                addressFieldList = countryWrapper.countries?.get(0)?.countryConfig?.addressFields
            }
        } catch (e: NullPointerException) {
            com.orhanobut.logger.Logger.d("country data not available")
        }

    }

    /**
     * Checks whether state field is mandatory
     *
     * @return true is state is mandatory
     */

    val isStateMandatory: Boolean
        get() {
            // With no field config, state is treated as optional.
            if (addressFieldList == null) {
                return false
            }

            for (field in addressFieldList!!) {
                // The key match ignores case. Any State entry flagged mandatory makes the result
                // true.
                if (field?.keyName.equals("State", ignoreCase = true)) {
                    if (field?.mandatory == true) {
                        return true

                    }
                }
            }
            return false
        }

    /**
     * Build address fields for UI form
     *
     * @param context Context
     * @param address Address
     * @param isEdit  is this edit or add mode
     * @return List of device detail fields {@link DeviceDetailField}
     */
    fun buildDeviceDetailFields(context: Context, address: ConsumerAddress?, isEdit: Boolean): ArrayList<DeviceDetailField> {
        val fields = ArrayList<DeviceDetailField>()
        if (addressFieldList != null) {
            for (i in addressFieldList!!.indices) {
                val addressField = addressFieldList!![i]
                if (addressField?.keyName != null && addressField.keyName!!.isNotEmpty() && addressField.display == true) {
                    // Landmark is never put on the form, even when the config displays it.
                    // UserLandmark is still included.
                    if (!addressField.keyName.equals("Landmark", ignoreCase = true)) {
                        val deviceDetailField = DeviceDetailField()
                        deviceDetailField.field = addressField.keyName
                        deviceDetailField.value = getAddressValue(address, addressField.keyName)
                        deviceDetailField.displayText = addressField.label
                        deviceDetailField.placeHolderText = ""
                        deviceDetailField.type = mapInputType(addressField.regexFunc)
                        deviceDetailField.isEditable = isFieldEditable(addressField, isEdit)
                        // A displayed field must carry a mandatory flag, because a null flag
                        // throws here.
                        deviceDetailField.isMandatory = addressField.mandatory!!
                        // Keys without a dedicated message map to the generic error string.
                        deviceDetailField.validationErrorMsg = context.getString(getValidationErrorRes(addressField.keyName))
                        // A missing display order defaults to 1.
                        deviceDetailField.displayOrder = addressField.displayOrder ?: 1
                        if (addressField.length != null) {
                            deviceDetailField.validLength = addressField.length
                        }
                        fields.add(deviceDetailField)
                    }
                }
            }
        }
        return fields
    }

    /**
     * Check editable status of given field
     *
     * @param addressField Address select {@link AddressField}
     * @param isEdit       is this edit or add mode
     * @return true if editable false otherwise
     */
    private fun isFieldEditable(addressField: AddressField?, isEdit: Boolean): Boolean {
        if (addressField?.keyName != null) {
            when (addressField.keyName) {
                "State", "PinCode", "Zipcode" -> if (addressField.mandatory == true && isEdit) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Map input type from config array to custom string
     *
     * @param inputType Input type
     * @return Input type text
     */
    fun mapInputType(inputType: String?): String {
        // Null, empty or unrecognised values fall back to "Text". The matching is case-sensitive.
        var text = "Text"
        if (inputType != null && inputType.isNotEmpty()) {
            when (inputType) {
                "ALPHANUMERIC" -> text = "AlphaNumeric"
                "NUMERIC", "NUMBER" -> text = "Number"
                "AutoComplete" -> text = "AutoComplete"
            }
        }
        return text
    }

    /**
     * @param key field key
     * @return resource for validation error string
     */
    private fun getValidationErrorRes(key: String?): Int {
        if (key != null && key.isNotEmpty()) {
            when (key) {
                "State" -> return R.string.state_notValid
                "City" -> return R.string.city_notValid
                "Zipcode", "PinCode" -> return R.string.pincode_notValid
                "Address" -> return R.string.address_notValid
                "Landmark" -> return R.string.landmark_notValid
                "UserLandmark" -> return R.string.user_landmark_notValid
                else -> return R.string.something_went_wrong
            }
        }
        return R.string.something_went_wrong
    }

    /**
     * Get value for specific address field from address object
     *
     * @param address  address object
     * @param keyValue key
     * @return value
     */
    private fun getAddressValue(address: ConsumerAddress?, keyValue: String?): String? {
        var value: String? = ""
        // A null or empty key gives "", as does a key not listed below.
        if (keyValue == null || keyValue.isEmpty()) return ""
        when (keyValue) {
            "State" -> value = address?.state
            "City" -> value = address?.city
            "PinCode" -> value = address?.pincode
            "Zipcode" -> value = address?.zipcode
            "Address" -> value = address?.address
            "Landmark" -> value = address?.landmark
            "UserLandmark" -> value = address?.userLandmark
        }
        return value
    }

    /**
     * @param address  address object
     * @param key      field key
     * @param keyValue field value
     */
    fun setAddressValue(address: ConsumerAddress, key: String?, keyValue: Any?) {
        // A null value, null key or empty key leaves the address unchanged.
        if (keyValue == null || key == null || key.isEmpty()) return
        val value = keyValue.toString()
        when (key) {
            "State" -> {
                address.state = value
                // The id is resolved from the cached state list at the moment the name is set. An
                // unknown name, or no list, stores 0.
                address.stateId = getStateId(value)
            }
            "City" -> address.city = value
            "PinCode", "Zipcode" -> {
                // Both pincode and zipcode get the same value, so the address is complete
                // whichever of the two keys the country config uses.
                address.pincode = value
                address.zipcode = value
            }
            "Address" -> address.address = value
            "Landmark" -> address.landmark = value
            "UserLandmark" -> address.userLandmark = value
        }
    }

    /**
     * Match state returned from Geo coder against the state list
     *
     * @param fromLocation Address from location (Geo coder)
     */
    fun matchStateName(fromLocation: Address?): String? {
        // A null location is compared as an empty name. The first case-insensitive match on the
        // admin area wins, and null is returned when nothing matches or no list is loaded.
        val state = if (fromLocation == null) "" else fromLocation.adminArea
        if (stateList != null) {
            val value = stateList!!.filter { obj -> obj?.state.equals(state, ignoreCase = true) }.firstOrNull()
            return value?.state
        }
        return null
    }

    /**
     * Get city i.e locality or sub admin area from geo coder response
     *
     * @param fromLocation Address returned from geo coder
     * @return City name
     */
    fun getCityFromAddress(fromLocation: Address?): String? {
        if (fromLocation == null) {
            return ""
        }
        // Locality is preferred, and subAdminArea is used when locality is null or empty. A null
        // location yields "" rather than null.
        return if (fromLocation.locality == null || fromLocation.locality.isEmpty()) {
            fromLocation.subAdminArea
        } else fromLocation.locality
    }

    /**
     * Get state names from state list
     *
     * @return State name list
     */
    fun getStateNames(): ArrayList<String> {
        val stateArray = ArrayList<String>()
        if (stateList != null) {
            for (state in stateList!!) {
                // Null and empty names are skipped, so the result can be shorter than the state
                // list.
                if (state?.state != null && state.state!!.isNotEmpty()) {
                    stateArray.add(state.state !!)
                }
            }
        }
        return stateArray
    }

    /**
     * Get state id for given state name
     */
    fun getStateId(state: String?): Int {
        if (stateList != null) {
            // Matching ignores case. No match, or no loaded list, returns 0.
            val value = stateList!!.filter { obj -> obj?.state != null && obj.state.equals(state, ignoreCase = true) }.firstOrNull()
            return if (value != null) {
                value.stateID
            } else {
                0
            }
        }
        return 0
    }

    /**
     * Make state request if states are not already available in data store
     *
     * @param customData Custom data {@link HashMap}
     */
    fun loadStates(customData: HashMap<String, Any>?) {
        // The network is hit only when no cached states exist. Otherwise the request goes straight
        // to the insurance handler.
        if (stateList == null || stateList!!.isEmpty()) {
            showProgress(context?.getString(R.string.processing), false)
            val stateCall = apiService?.stateCodes
            RequestHelper.call("getStateCodes", stateCall, disposables, this, customData)
        } else {
            requestStateCodes(customData)
        }
    }

    /**
     * Make rest call to fetch countries with country config
     *
     * @param customData Custom data to send with request
     */
    fun loadCountries(customData: HashMap<String, Any>?) {
        val fetchCountryCodes = HashMap<String, Any>()
        // Only the configured country is requested, with its config included.
        fetchCountryCodes["specificCountryID"] = AppPrefs.getCountryId()
        fetchCountryCodes["countryConfig"] = true
        showProgress(context?.getString(R.string.processing), false)
        val countryCall = apiService?.fetchCountries(fetchCountryCodes)
        RequestHelper.call("fetchCountries", countryCall, disposables, this, customData)
    }

    override fun onSuccess(requestId: String?, content: AlrelioResponse<*>?, customData: HashMap<String, Any>?) {
        hideProgress()
        // The progress is hidden before the id check, so it is cleared even when requestId is
        // null.
        val requestCode = requestId ?: return
        when (requestCode) {
            "fetchCountries" -> handleCountryResponse(content, customData)
            "getStateCodes" -> handleStateResponse(content as AlrelioResponse<ArrayList<State>>?, customData)
        }
    }

    /**
     * Handle insurance state response
     *
     * @param content        Response
     * @param inputBodyBundle Input bundle
     */
    private fun handleStateResponse(content: AlrelioResponse<ArrayList<State>>?, inputBodyBundle: HashMap<String, Any>?) {
        if (content?.data != null) {
            stateList = content.data
            // A placeholder row with id -1 goes in at index 0 before caching, so the saved
            // "states" list and getStateNames() start with the select prompt. getStateId() then
            // returns -1 for it, and validateStateId() rejects it.
            stateList?.add(0, State(context?.getString(R.string.select_location), -1))
            dataStore?.save("states", stateList)
            requestStateCodes(inputBodyBundle)
        } else {
            showStateError()
        }
    }

    /**
     * Handle country response
     *
     * @param content        Response
     * @param inputBodyBundle Input bundle
     */
    private fun handleCountryResponse(content: AlrelioResponse<*>?, inputBodyBundle: HashMap<String, Any>?) {
        // Only the first country's config is used; with no country the list stays null. Any other
        // payload type falls through to the raw config.
        if (content?.data != null && content.data is CountryWrapper) {
            addressFieldList =
                    (content.data as CountryWrapper).countries?.firstOrNull()?.countryConfig?.addressFields
            dataStore?.save("countryWrapper", content.data as CountryWrapper)
            val stateCodes = apiService?.stateCodes
            RequestHelper.call("getStateCodes", stateCodes, disposables, this, inputBodyBundle)
            // An empty or missing field list from the server falls back to the bundled raw config.
            if (addressFieldList == null || addressFieldList!!.isEmpty()) {
                loadAddressConfigFromRaw(inputBodyBundle)
            }
        } else {
            loadAddressConfigFromRaw(inputBodyBundle)
        }
    }

    /**
     * Load address config from local raw file
     *
     * @param inputBodyBundle Input bundle
     */
    private fun loadAddressConfigFromRaw(inputBodyBundle: HashMap<String, Any>?) {
        val stateCodes = apiService?.stateCodes
        RequestHelper.call("getStateCodes", stateCodes, disposables, this, inputBodyBundle)
        // The raw resource replaces whatever addressFieldList held. The TypeToken subclass keeps
        // the generic element type that Gson needs to build AddressField items.
        addressFieldList =
                JsonUtils.fromRawResource(context, R.raw.address_config, AddressFieldListType().type) as ArrayList<AddressField>?
    }

    /**
     * Show error message
     */
    private fun showStateError() {
        showMessage(context?.getString(R.string.something_went_wrong), true)
    }

    override fun onFailure(requestId: String?, content: AlrelioResponse<*>?, customData: HashMap<String, Any>?) {
        hideProgress()
        val requestCode = requestId ?: return
        when (requestCode) {
            "fetchCountries" -> loadAddressConfigFromRaw(customData)
            "getStateCodes" -> showStateError()
        }
    }

    override fun onError(requestId: String?, throwable: Throwable?, customData: HashMap<String, Any>?) {
        hideProgress()
        val requestCode = requestId ?: return
        when (requestCode) {
            "fetchCountries" -> loadAddressConfigFromRaw(customData)
            "getStateCodes" -> showStateError()
        }
    }

    /**
     * Make rest call for state request
     *
     * @param customData Custom data
     */
    private fun requestStateCodes(customData: HashMap<String, Any>?) {
        // Without a handler, the state request is not forwarded.
        if (insuranceHandler != null) {
            insuranceHandler?.restWorkHandle("getStateCodes", customData)
        }
    }

    /**
     * Show progress bar
     *
     * @param text         Progress text
     * @param isFullScreen Is full screen progress
     */
    private fun showProgress(text: String?, isFullScreen: Boolean) {
        if (baseView != null) {
            baseView?.showProgress()
        }
    }

    /**
     * Hide progress bar
     */
    private fun hideProgress() {
        if (baseView != null) {
            baseView?.hideProgress()
        }
    }

    /**
     * Show message through the view
     *
     * @param message   Message string
     * @param showHeader Header flag passed to the view
     */
    fun showMessage(message: String?, showHeader: Boolean) {
        if (baseView != null) {
            baseView?.showMessage(message, showHeader)
        }
    }

    override fun deleteSubscriberOnComplete(requestId: String?, disposable: Disposable?) {}

    override fun onSessionExpired() {
        // Session expiry reaches the UI only when the context itself is a BaseView.
        if (context != null && context is BaseView) {
            context.sessionExpired()
        }
    }

    /**
     * Handle state selection
     *
     * @param address  Address object {@link ConsumerAddress}
     * @return true if state selection successful
     */
    fun validateStateId(address: ConsumerAddress): Boolean {
        if (isStateMandatory) {
            address.stateId = getStateId(address.state)
            // A positive id is required, which rejects both 0 (no name matched) and -1 (the
            // placeholder row). For example, the state "Goa" with id 10 passes, while the prompt
            // text gives -1 and fails.
            return address.stateId > 0
        }
        return true
    }

    /**
     * Type used for gson
     */
    private class AddressFieldListType : TypeToken<ArrayList<AddressField>>()
}
