#!/usr/bin/env python3
"""Finds the files that compile: compiles a candidate set, leaves out every file with an error, and
repeats until the rest compiles. Writes the result as a sources list (folders where a whole folder
compiles, else files).

    tools/narrow.py CANDIDATES_LIST OUT_LIST [BUILD_DIR]

CANDIDATES_LIST is a sources list in the form of build-sources.txt.
"""
import os
import re
import subprocess
import sys

project = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
cand_list, out_list = sys.argv[1], os.path.abspath(sys.argv[2])
build = os.path.abspath(sys.argv[3]) if len(sys.argv) > 3 else os.path.join(project, "target")
src_set = os.path.join(build, "src-set") + os.sep

ERR = [re.compile(r"^\[ERROR\] (/\S+?\.(?:kt|java)):\[\d+,\d+\] "),
       re.compile(r"^\[ERROR\] e: file://(/\S+?\.(?:kt|java)):\d+:\d+"),
       re.compile(r"^(/\S+?\.(?:kt|java)):\d+: error: ")]


def expand(list_path):
    incl, excl = [], []
    for line in open(list_path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            (excl if line.startswith("-") else incl).append(os.path.normpath(line.lstrip("-").strip()))
    files = set()
    for e in incl:
        full = os.path.join(project, e)
        if os.path.isdir(full):
            for root, _, names in os.walk(full):
                files.update(os.path.relpath(os.path.join(root, n), project) for n in names if n.endswith((".kt", ".java")))
        elif os.path.isfile(full):
            files.add(e)
    return {f for f in files if not any(f == x or f.startswith(x + os.sep) for x in excl)}


def compact(files):
    """Folders whose every source file (whole subtree) is in the set, else single files."""
    files = set(files)
    out = []
    def walk(d):
        full = os.path.join(project, d)
        mine = [os.path.join(d, n) for n in sorted(os.listdir(full)) if n.endswith((".kt", ".java"))]
        subs = [os.path.join(d, n) for n in sorted(os.listdir(full)) if os.path.isdir(os.path.join(full, n))]
        results = [walk(s) for s in subs]
        whole = all(m in files for m in mine) and all(r[0] for r in results) and (mine or subs)
        any_in = any(m in files for m in mine) or any(r[1] for r in results)
        return bool(whole), any_in, mine, subs, results
    def emit(d, r):
        whole, any_in, mine, subs, results = r
        if whole:
            out.append(d)
            return
        out.extend(m for m in mine if m in files)
        for s, rs in zip(subs, results):
            if rs[1]:
                emit(s, rs)
    root = "src/main/java"
    emit(root, walk(root))
    return out


files = expand(cand_list)
all_bad = set()
rnd = 0
while True:
    rnd += 1
    # Files may be added, renamed or removed meanwhile: each round takes the candidates afresh.
    files = expand(cand_list) - all_bad
    tmp = out_list + ".try"
    open(tmp, "w").write("\n".join(sorted(files)) + "\n")
    log = os.path.join(build, "narrow.log")
    with open(log, "w") as f:
        subprocess.run(["mvn", "-o", "-B", "compile", f"-Dsources.list={tmp}", f"-Dbuild.dir={build}"] + sys.argv[4:],
                       cwd=project, stdout=f, stderr=subprocess.STDOUT)
    text = open(log, encoding="utf-8", errors="replace").read()
    bad = set()
    for line in text.splitlines():
        for r in ERR:
            m = r.match(line)
            if m:
                p = m.group(1)
                if p.startswith(src_set):
                    rel = p[len(src_set):]
                    bad.add("src/main/java/" + rel)
                break
    ok = "BUILD SUCCESS" in text
    print(f"round {rnd}: {len(files)} files, {len(bad)} with errors, {'success' if ok else 'failure'}", flush=True)
    if ok:
        break
    if not bad:
        sys.exit(f"build failed without file errors: see {log}")
    all_bad |= bad
    files -= bad
os.remove(tmp)
open(out_list, "w").write("\n".join(compact(files)) + "\n")
print(f"{len(files)} files compile; list written to {out_list}")
