package unnamed

/** The OTP screen's "resend" link: asks for a new OTP for the entered id. */
class ResendClickListener(private val entryView: OtpEntryView) : () -> Unit {

    override fun invoke() {
        entryView.resendOtp()
    }
}
