package unnamed

/** What the profile form (layout/profile_edit.xml) is bound to: it wires the form's fields to its values. */
fun interface ProfileFormOwner {
    fun bindForm(form: ProfileEditBinding)
}
