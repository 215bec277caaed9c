package student.gotoschool.bamboo.ui.self.vm;

/**
 * The two values read from the evaluator's plain XML result: the return code and the total score.
 */
public class FinalResult {
    private int ret;
    private float total_score;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public float getTotal_score() {
        return total_score;
    }

    public void setTotal_score(float total_score) {
        this.total_score = total_score;
    }

    @Override
    public String toString() {
        return "FinalResult{" +
                "ret=" + ret +
                ", total_score=" + total_score +
                '}';
    }
}
