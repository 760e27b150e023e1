package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.OnAirRoomQuestions

/**
 * The questions of a room's Q&A: each row shows the question and how many liked it (selected when
 * the user is one of them); a tap on the likes hands the question to [onLike]. The list is shared
 * with the screen, which notifies after changing it.
 */
class QuestionsAdapter(
    private val context: Context,
    private val questions: List<OnAirRoomQuestions>,
    private val onLike: (OnAirRoomQuestions) -> Unit
) : RecyclerView.Adapter<QuestionsAdapter.QuestionHolder>() {

    /** A row of [R.layout.item_question_alt]. */
    class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById<TextView>(R.id.item_question_alt_text_tv)!!
        val likes: TextView = view.findViewById<TextView>(R.id.item_question_alt_likes_tv)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder =
        QuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_question_alt, parent, false))

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val question = questions[position]
        val likes = NetworkTablesStore.reactions.filter { it.onAirRoomQuestion == question.id && it.reactionType == 1 }
        holder.text.text = question.question.orEmpty()
        holder.likes.text = likes.size.toString()
        holder.likes.isSelected = likes.any { it.createdBy == UserSession.getUserId() }
        holder.likes.setOnClickListener { onLike(question) }
    }

    override fun getItemCount(): Int = questions.size
}
